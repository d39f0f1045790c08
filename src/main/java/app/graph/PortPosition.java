package app.graph;

/**
 * Position of a node port, as an offset from the node's centre.
 */
public class PortPosition extends app.geom.Point {
    public PortPosition(double dx, double dy) {
        // (0, 0) is the node's centre; PortModel adds the offset to it.
        super(dx, dy);
    }
}
