package util;

/**
 * A node kept together with the layer that it was put in.
 */
public class NodePair {
    public final Object node;
    public final Object layer;

    /**
     * The constructor is private, so instances come only from of.
     */
    private NodePair(Object node, Object layer) {
        this.node = node;
        this.layer = layer;
    }

    /**
     * Either argument may be null, because nothing is checked.
     */
    public static NodePair of(Object node, Object layer) {
        return new NodePair(node, layer);
    }
}
