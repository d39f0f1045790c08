package graph.layout.orthogonal.cluster.tree;

/**
 * Told of each node of a cluster tree by {@link TreeTraversal}.
 */
public interface TreeVisitor {
    /**
     * Called once for every tree node. This includes the root, which is a plain TreeNode and not a
     * GroupTreeNode.
     */
    void visit(TreeNode node);
}
