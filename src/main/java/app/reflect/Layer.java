package app.reflect;

/**
 * Another name of {@link NodeList}.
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
        return firstNode().getGraph();
    }
}
