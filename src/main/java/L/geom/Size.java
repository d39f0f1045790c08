package L.geom;

/**
 * A point under another name, used by edge label snapping.
 */
public class Size extends app.geom.Point {
    public Size(double x, double y) {
        super(x, y);
    }
}
