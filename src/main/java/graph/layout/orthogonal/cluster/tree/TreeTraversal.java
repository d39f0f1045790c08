package graph.layout.orthogonal.cluster.tree;

import java.util.Iterator;

/**
 * Walks a cluster tree.
 */
public class TreeTraversal {
    /**
     * Visits the children of each tree node before the node itself, so the root comes last.
     */
    public static void postOrder(TreeVisitor visitor, ClusterTree tree) {
        postOrder(visitor, tree.getRoot());
    }

    private static void postOrder(TreeVisitor visitor, TreeNode node) {
        // The children are visited in list order. The recursion goes as deep as the tree.
        for (Iterator it = node.getChildren().iterator(); it.hasNext();) {
            postOrder(visitor, (TreeNode) it.next());
        }
        visitor.visit(node);
    }
}
