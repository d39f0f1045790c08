package L.J;

import app.geom.Dimension;
import app.label.BoxBounds;
import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.layout.NodeLabel;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.Arrays;

/**
 * The base of {@link LayoutGraph}: the geometry and labels it offers, and the views of them that
 * the bus routing takes. Node labels are read as {@link NodeLabelLayout}s.
 */
public abstract class LayoutGraphBase extends L.j.Graph {
    public abstract NodeLabel[] getNodeLabels(Node v);

    public abstract EdgeLabel[] getEdgeLabels(Edge e);

    public abstract double getX(Node v);

    public abstract double getY(Node v);

    public abstract double getWidth(Node v);

    public abstract double getHeight(Node v);

    public abstract void setSize(Node v, double width, double height);

    /**
     * The labels of the node, in a new array.
     */
    public NodeLabelLayout[] getNodeLabelArray(Node v) {
        // Copies the labels into a NodeLabelLayout array, so callers may replace entries. A label
        // that is not a NodeLabelLayout throws ArrayStoreException.
        return (NodeLabelLayout[]) Arrays.asList(getNodeLabels(v)).toArray(new NodeLabelLayout[0]);
    }

    /**
     * The labels of the edge, in a new array.
     */
    public EdgeLabel[] getEdgeLabelArray(Edge e) {
        // Copies the labels, so callers may replace entries without changing the edge.
        return (EdgeLabel[]) Arrays.asList(getEdgeLabels(e)).toArray(new EdgeLabel[0]);
    }

    public void setSize(Node v, Dimension size) {
        setSize(v, size.width, size.height);
    }

    /**
     * The box of the node as it is now.
     */
    public BoxBounds getBoxBounds(Node v) {
        // Built from the current values, so later moves or resizes of the node do not change it.
        return new BoxBounds(getX(v), getY(v), getWidth(v), getHeight(v));
    }
}
