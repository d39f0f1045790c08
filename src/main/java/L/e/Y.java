package L.e;

import app.geom.Point2D2;

/**
 * A size under another name, whose width and height are also the fields W and L_3.
 */
public class Y extends Point2D2 {
    public final double W;
    public final double L_3;

    public Y(double width, double height) {
        super(width, height);
        W = width;
        L_3 = height;
    }
}
