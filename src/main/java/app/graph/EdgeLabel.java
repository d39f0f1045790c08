package app.graph;

import app.reflect.Edge;

import java.awt.geom.Point2D;

/**
 * Label of an edge, centred in the middle of the drawn edge.
 */
public class EdgeLabel extends ViewContext {
    /**
     * The realizer that has the label, set when it is added.
     */
    EdgeView owner;
    private Object parameter;

    public EdgeView getEdgeView() {
        return owner;
    }

    public Edge getEdge() {
        return owner == null ? null : owner.getEdge();
    }

    Graph2D getGraph2D() {
        return owner == null ? null : owner.graph;
    }

    Point2D getCenter() {
        return owner.getLabelPoint();
    }

    /**
     * The label's box, whose anchor is its lower left corner.
     */
    public L.geom.Anchor getAnchor() {
        return new L.geom.Anchor(getBox());
    }

    /**
     * The parameter of the label model that places the label, or null.
     */
    public Object getPortHint() {
        return parameter;
    }

    public void setPort(Object parameter) {
        this.parameter = parameter;
    }
}
