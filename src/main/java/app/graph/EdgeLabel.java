package app.graph;

import app.geom.Dimension;
import app.geom.Point;
import app.reflect.Edge;

import java.awt.geom.Point2D;

/**
 * Label of an edge, placed by its model.
 */
public class EdgeLabel extends GraphLabel {
    /**
     * The realizer that has the label, set when it is added.
     */
    EdgeView owner;
    private Object parameter;
    /**
     * Each label has its own slider model, fixed at creation, and no setter replaces it.
     */
    private final EdgeLabelModel model = new SliderLabelModel();

    /**
     * The model that places the label by its parameter.
     */
    public EdgeLabelModel getModel() {
        return model;
    }

    /**
     * The graph the label is in, or null.
     */
    Object getContext() {
        return getGraph2D();
    }

    public EdgeView getEdgeView() {
        return owner;
    }

    public Edge getEdge() {
        return owner == null ? null : owner.getEdge();
    }

    Graph2D getGraph2D() {
        return owner == null ? null : owner.graph;
    }

    /**
     * Where the model puts the label's parameter; a label without one lies in the middle of the
     * drawn edge.
     */
    Point2D getCenter() {
        // Only a PortLocation parameter goes through the model. A null parameter, or any other
        // kind, puts the label in the middle of the drawn path.
        if (parameter instanceof PortLocation) {
            // This needs an owner that is in a graph, since the model is handed both end
            // realizers.
            Point c = model.locate(new Dimension(getWidth(), getHeight()), owner, owner.getSourceRealizer(), owner.getTargetRealizer(), (PortLocation) parameter).getCenter();
            return new Point2D.Double(c.x, c.y);
        }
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
