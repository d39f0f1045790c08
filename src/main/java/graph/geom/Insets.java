package graph.geom;

import app.geom.Insets2D;

/**
 * Insets that can be made from what Insets2D.from accepts, used by the orthogonal cluster layout.
 */
public class Insets extends Insets2D {
    public Insets(double top, double left, double bottom, double right) {
        super(top, left, bottom, right);
    }

    /**
     * Accepts what Insets2D.from accepts and returns it as Insets; null gives null.
     */
    public static Insets valueOf(Object insets) {
        Insets2D i = from(insets);
        // An Insets is returned as the same object. Any other Insets2D is copied into a new Insets
        // with the same four values.
        return i == null || i instanceof Insets ? (Insets) i : new Insets(i.top, i.left, i.bottom, i.right);
    }
}
