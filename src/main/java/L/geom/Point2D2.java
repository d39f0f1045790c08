package L.geom;

/**
 * A size under another name, used by ViewBox.
 */
public class Point2D2 extends app.geom.Point2D2 {
    public Point2D2(double width, double height) {
        super(width, height);
    }
}
