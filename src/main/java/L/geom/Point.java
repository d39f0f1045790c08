package L.geom;

/**
 * A point under another name: the point a snap line runs through.
 */
public class Point extends app.geom.Point {
    public Point(double x, double y) {
        super(x, y);
    }
}
