package app.geom;

/**
 * A point under another name: a mouse position in world coordinates.
 */
public class MousePoint extends Point {
    public MousePoint(double x, double y) {
        super(x, y);
    }
}
