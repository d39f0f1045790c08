package app.graph.layout.hierarchy.tree;

import graph.layout.orthogonal.cluster.tree.TreeNode;

/**
 * Walks a cluster tree.
 */
public class TreeTraversal extends graph.layout.orthogonal.cluster.tree.TreeTraversal {
    /**
     * Visits the data of each tree node, the children before their parent.
     */
    public static void visitAll(final TreeVisitor visitor, final TreeDataMap map) {
        // Data is made on demand, so after the walk the map holds data for every tree node.
        postOrder(new graph.layout.orthogonal.cluster.tree.TreeVisitor() {
            public void visit(TreeNode node) {
                // The factory must make TreeElement values, or the cast throws.
                visitor.visit((TreeElement) map.getData(node));
            }
        }, map.tree);
    }
}
