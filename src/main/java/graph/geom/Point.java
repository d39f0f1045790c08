package graph.geom;

/**
 * A point under another name, used by the orthogonal cluster layout.
 */
public class Point extends app.geom.Point {
    public Point(double x, double y) {
        super(x, y);
    }
}
