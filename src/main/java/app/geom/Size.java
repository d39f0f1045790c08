package app.geom;

/**
 * A point under another name. It is the point type that layout graphs, segments and boxes hand
 * out, so it goes wherever a point of another name is expected.
 */
public class Size extends graph.geom.Point {
    public Size(double x, double y) {
        super(x, y);
    }
}
