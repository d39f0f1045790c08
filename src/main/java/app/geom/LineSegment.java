package app.geom;

/**
 * Straight segment between two points.
 */
public class LineSegment {
    private final Size start;
    private final Size end;

    public LineSegment(Size start, Size end) {
        this.start = start;
        this.end = end;
    }

    public Size getStart() {
        return start;
    }

    public Size getEnd() {
        return end;
    }
}
