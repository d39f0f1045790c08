package app.graph;

/**
 * Where an edge meets its source or target node, as an offset from the node's centre.
 */
public class EdgePort {
    private final EdgeView owner;
    private final boolean source;
    private double offsetX;
    private double offsetY;

    EdgePort(EdgeView owner, boolean source) {
        this.owner = owner;
        this.source = source;
    }

    public EdgeView getEdgeView() {
        return owner;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    /**
     * The port in absolute coordinates.
     */
    public app.geom.Point getPoint() {
        // The node is looked up through the owner on each call, so the point follows a moved node.
        // This needs the owner's edge and graph to be set.
        Item node = source ? owner.getSourceRealizer() : owner.getTargetRealizer();
        return new app.geom.Point(node.getAnchorX(this), node.getAnchorY(this));
    }
}
