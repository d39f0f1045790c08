package app.reflect;

/**
 * A list of nodes, such as a layer of a layered drawing, that can also tell the graph of its nodes.
 */
public class Layer extends NodeList {
    public Layer() {
    }

    public Layer(NodeCursor c) {
        super(c);
    }

    public Layer(Node v) {
        add(v);
    }

    /**
     * The graph of the first node.
     */
    public Graph getOwner() {
        // Reads only the first node, so the other nodes are not checked to share its graph.
        return firstNode().getGraph();
    }
}
