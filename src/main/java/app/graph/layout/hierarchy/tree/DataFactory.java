package app.graph.layout.hierarchy.tree;

/**
 * Makes the data a {@link TreeDataMap} keeps for a tree node.
 */
public interface DataFactory {
    /**
     * Called once per tree node, on its first lookup since the factory was set.
     */
    Object createNodeData();
}
