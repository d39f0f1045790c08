/*
 * Gives the axis-aligned bounding box of a line segment, whatever the order of its two ends.
 */
package app.labels;

import app.geom.LineSegment;
import app.geom.Point;
import app.geom.Rect;

class RouteGeometry {
    /**
     * The bounds of the segment.
     */
    static Rect boundsOf(LineSegment segment) {
        Point a = segment.getStart();
        Point b = segment.getEnd();
        // Example: ends (5,2) and (1,4) give the box (1,2,4,2).
        return new Rect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(a.x - b.x), Math.abs(a.y - b.y));
    }
}
