package app.geom;

/**
 * A size under another name: the minimum size that MinimumSizeMap hands out.
 */
public class Point2D extends Point2D2 {
    public Point2D(double width, double height) {
        super(width, height);
    }
}
