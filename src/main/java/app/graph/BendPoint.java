/*
 * Bend coordinates are fixed at creation; getEdge asks the owning realizer each time, so it gives
 * null while that realizer has no edge.
 */
package app.graph;

/**
 * A bend of an edge, in absolute coordinates.
 */
public class BendPoint {
    private final EdgeView owner;
    private final double x;
    private final double y;

    BendPoint(EdgeView owner, double x, double y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    public app.reflect.Edge getEdge() {
        return owner.getEdge();
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
