package app.graph.layout.hierarchy.tree;

/**
 * A node of a cluster tree; every tree node, the root included, is one.
 */
public interface HierarchyNode extends TreeElement {
    /**
     * The tree node above, null for the root.
     */
    HierarchyNode getParent();
}
