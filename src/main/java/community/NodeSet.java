package community;

/**
 * One set of the community hierarchy that {@link Louvain} hands out: a node's own set, or the set
 * of a community. {@link #find()} gives the set this one was joined into, one level up.
 */
public final class NodeSet {
    /**
     * Null until union() is called.
     */
    private NodeSet parent;

    NodeSet(ClusterTag tag) {
    }

    /**
     * A community's set, made with the flag true.
     */
    NodeSet(ClusterTag tag, boolean community) {
    }

    /**
     * The set this one was joined into, or null while it is not joined.
     */
    public NodeSet find() {
        return parent;
    }

    /**
     * Replaces any earlier parent, so the last call wins.
     */
    void union(NodeSet set) {
        parent = set;
    }
}
