package app.graph;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.util.CopyFactory;

/**
 * Copies nodes and edges of a {@link Graph2D} into another one, each with a copy of its realizer.
 */
public class ViewCopyFactory implements CopyFactory {
    /**
     * Both graphs must be Graph2D instances, or the casts throw.
     */
    public Node copyNode(Graph target, Node node) {
        // The realizer comes from the graph that holds node, not from target.
        Item r = ((Graph2D) node.getGraph()).getNodeRealizer(node);
        return ((Graph2D) target).createNode(r.copy());
    }

    public Edge copyEdge(Graph target, Node source, Node sink, Edge edge) {
        EdgeView r = ((Graph2D) edge.getGraph()).getEdgeRealizer(edge);
        // The edge is created first and gets the copied realizer afterwards.
        Edge copy = ((Graph2D) target).createEdge(source, sink);
        ((Graph2D) target).reattach(copy, r.createCopy(r));
        return copy;
    }
}
