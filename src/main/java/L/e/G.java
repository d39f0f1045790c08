package L.e;

import graph.geom.Insets;

/**
 * Insets under another name, whose sides are also the fields H (left), j (right), S (top) and L
 * (bottom).
 */
public class G extends Insets {
    public final double H;
    public final double j;
    public final double S;
    public final double L;

    public G(double top, double left, double bottom, double right) {
        super(top, left, bottom, right);
        H = left;
        j = right;
        S = top;
        L = bottom;
    }
}
