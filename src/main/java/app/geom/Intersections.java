package app.geom;

/**
 * Intersection test of a shape with a rectangle.
 */
public class Intersections {
    /**
     * Returns whether the shape, a Placement or a Rect, and the box overlap or lie at most eps
     * apart; touching borders count as overlap.
     */
    public static boolean intersects(Object shape, Rect box, double eps) {
        // A Rect is turned into its upright Placement first; any other shape must be a Placement.
        return Placement.near(Placement.of(shape), box, eps);
    }
}
