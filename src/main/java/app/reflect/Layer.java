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
    public DataHandler getOwner() {
        return firstNode().getOwner();
    }
}
