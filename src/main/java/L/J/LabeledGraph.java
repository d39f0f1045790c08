package L.J;

import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.reflect.NodeMap;

/**
 * Layout graph whose node and edge labels are set from outside, as arrays: the graph the bus
 * routing copies into.
 */
public class LabeledGraph extends LayoutGraph {
    /**
     * Both maps belong to this graph and are created with it.
     */
    private final NodeMap nodeLabels = createNodeMap();
    private final EdgeMap edgeLabels = createEdgeMap();

    public NodeLabelLayout[] getNodeLabels(Node v) {
        NodeLabelLayout[] labels = (NodeLabelLayout[]) nodeLabels.get(v);
        // A node whose labels were never set gets an empty array, not null.
        return labels == null ? new NodeLabelLayout[0] : labels;
    }

    public void setNodeLabels(Node v, NodeLabelLayout[] labels) {
        nodeLabels.set(v, labels);
    }

    public EdgeLabel[] getEdgeLabels(Edge e) {
        EdgeLabel[] labels = (EdgeLabel[]) edgeLabels.get(e);
        // An edge whose labels were never set gets an empty array, not null.
        return labels == null ? new EdgeLabel[0] : labels;
    }

    public void setEdgeLabels(Edge e, EdgeLabel[] labels) {
        edgeLabels.set(e, labels);
    }
}
