package app.geom;

/**
 * One segment of an edge path.
 */
public class PathSegment {
    final Point start;
    final Point end;

    public PathSegment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public LineSegment toLineSegment() {
        // The line segment shares this segment's two points.
        return new LineSegment(start, end);
    }
}
