package L.geom;

import app.geom.LineSegment;

/**
 * A line segment under another name, whose end points are snap points.
 */
public class Segment extends LineSegment {
    public Segment(Size start, Size end) {
        super(start, end);
    }

    public Size getStart() {
        return (Size) super.getStart();
    }

    public Size getEnd() {
        return (Size) super.getEnd();
    }
}
