package L.J;

import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.layout.NodeLabel;
import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.reflect.NodeMap;

/**
 * Layout graph whose node and edge labels are set from outside, as arrays: the graph the bus
 * routing copies into.
 */
public class LR extends LayoutGraph {
    private final NodeMap nodeLabels = createNodeMap();
    private final EdgeMap edgeLabels = createEdgeMap();

    public NodeLabel[] getNodeLabels(Node v) {
        return W_28(v);
    }

    public EdgeLabel[] getEdgeLabels(Edge e) {
        return W_29(e);
    }

    public SA[] W_28(Node node) {
        SA[] labels = (SA[]) nodeLabels.get(node);
        return labels == null ? new SA[0] : labels;
    }

    public void W(Node node, SA[] labels) {
        nodeLabels.set(node, labels);
    }

    public SG[] W_29(Edge edge) {
        SG[] labels = (SG[]) edgeLabels.get(edge);
        return labels == null ? new SG[0] : labels;
    }

    public void W(Edge edge, SG[] labels) {
        edgeLabels.set(edge, labels);
    }
}
