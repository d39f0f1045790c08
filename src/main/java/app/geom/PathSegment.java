package app.geom;

/**
 * One segment of an edge path.
 */
public class PathSegment {
    final Size start;
    final Size end;

    public PathSegment(Size start, Size end) {
        this.start = start;
        this.end = end;
    }

    public LineSegment toLineSegment() {
        return new LineSegment(start, end);
    }
}
