package app.geom;

/**
 * Polyline of an edge, from its source point over its bends to its target point.
 */
public class EdgePath {
    private final Point[] points;

    public EdgePath(Point[] points) {
        this.points = points;
    }

    public int segmentCount() {
        // A path of zero or one point has no segments, so the count is 0, not -1.
        return Math.max(0, points.length - 1);
    }

    public PathSegment getSegment(int index) {
        // index runs from 0 to segmentCount() - 1; segment i joins points i and i + 1.
        return new PathSegment(points[index], points[index + 1]);
    }

    /**
     * Returns the sum of the segment lengths.
     */
    public double length() {
        double length = 0;
        for (int i = 1; i < points.length; i++) {
            length += Point.distance(points[i - 1], points[i]);
        }
        return length;
    }
}
