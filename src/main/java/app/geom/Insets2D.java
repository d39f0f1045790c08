package app.geom;

/**
 * Immutable insets, given in the order top, left, bottom, right as java.awt.Insets.
 */
public class Insets2D {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    /**
     * The argument order is top, left, bottom, right, as in java.awt.Insets.
     */
    public Insets2D(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Insets2D(java.awt.Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    /**
     * Accepts an Insets2D, which is returned as it is, a java.awt.Insets, which is converted, or
     * null, which gives null.
     */
    public static Insets2D from(Object insets) {
        if (insets instanceof java.awt.Insets) {
            return new Insets2D((java.awt.Insets) insets);
        }
        // null passes the cast and gives null. Any other type throws ClassCastException.
        return (Insets2D) insets;
    }
}
