package app.graph.layout.hierarchy.tree;

import graph.layout.orthogonal.cluster.tree.ClusterTree;

import java.util.HashMap;

/**
 * Data for each node of a cluster tree, made by a {@link DataFactory} when first asked for.
 */
public class TreeDataMap {
    /**
     * Package visible so that TreeTraversal can walk the same tree.
     */
    final ClusterTree tree;
    private final HashMap data = new HashMap();
    private DataFactory factory;

    TreeDataMap(ClusterTree tree) {
        this.tree = tree;
    }

    /**
     * Drops the data made so far; the given factory makes the data from now on.
     */
    public void setFactory(DataFactory factory) {
        this.factory = factory;
        data.clear();
    }

    /**
     * The factory must be set before the first lookup; a null result is made again on every call,
     * since null counts as absent.
     */
    public Object getData(HierarchyNode node) {
        Object value = data.get(node);
        if (value == null) {
            value = factory.createNodeData();
            data.put(node, value);
        }
        return value;
    }

    /**
     * The data of the root.
     */
    public TreeElement getRoot() {
        // The factory must make TreeElement values, or the cast throws.
        return (TreeElement) getData(tree.getRoot());
    }
}
