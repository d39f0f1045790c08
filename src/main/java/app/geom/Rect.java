package app.geom;

/**
 * Immutable axis-parallel rectangle given by its upper left corner, width and height.
 */
public class Rect {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the four values of rect, so the two rectangles do not depend on each other; a null
     * rect throws.
     */
    public Rect(Rect rect) {
        this(rect.x, rect.y, rect.width, rect.height);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Returns the common part of both rectangles, or null when they are disjoint. Rectangles that
     * only touch share a part of zero width or height.
     */
    public static Rect intersection(Rect r1, Rect r2) {
        double minX = Math.max(r1.x, r2.x);
        double minY = Math.max(r1.y, r2.y);
        double maxX = Math.min(r1.x + r1.width, r2.x + r2.width);
        double maxY = Math.min(r1.y + r1.height, r2.y + r2.height);
        // The test is < rather than <=, so rectangles that only touch give a zero-width or
        // zero-height part instead of null. For example, (0,0,10,10) and (10,0,5,5) give
        // (10,0,0,5).
        return maxX < minX || maxY < minY ? null : new Rect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Returns whether the shape, a Rect or a Placement, lies inside this rectangle; borders count
     * as inside.
     */
    public boolean contains(Object shape) {
        double[] b = Placement.bounds(shape);
        // b is compared as left, top, right and bottom, and equal edges count as inside.
        return x <= b[0] && y <= b[1] && b[2] <= x + width && b[3] <= y + height;
    }
}
