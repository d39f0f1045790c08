package app.geom;

/**
 * Immutable point in the plane.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * A copy moved by dx and dy.
     */
    public Point translated(double dx, double dy) {
        return new Point(x + dx, y + dy);
    }

    /**
     * Returns the euclidean distance between the two points.
     */
    public static double distance(Point p1, Point p2) {
        // For (0, 0) and (3, 4) this is sqrt(9 + 16) = 5; swapping the two points gives the same
        // value.
        return Math.sqrt((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y));
    }
}
