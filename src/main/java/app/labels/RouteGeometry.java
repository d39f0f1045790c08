package app.labels;

import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.Size;

class RouteGeometry {
    /**
     * The bounds of the segment.
     */
    static Rect boundsOf(LineSegment segment) {
        Size a = segment.getStart();
        Size b = segment.getEnd();
        return new Rect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(a.x - b.x), Math.abs(a.y - b.y));
    }
}
