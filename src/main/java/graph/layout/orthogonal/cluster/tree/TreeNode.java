package graph.layout.orthogonal.cluster.tree;

import app.graph.layout.hierarchy.tree.HierarchyNode;
import app.reflect.ItemList;

/**
 * A node of a {@link ClusterTree}. The root stands for the whole graph; every other tree node is a
 * {@link GroupTreeNode}.
 */
public class TreeNode implements HierarchyNode {
    private final TreeNode parent;
    private final ItemList children = new ItemList();

    TreeNode(TreeNode parent) {
        this.parent = parent;
        if (parent != null) {
            // A child links itself into its parent at construction, so the children keep their
            // creation order and none are ever removed.
            parent.children.add(this);
        }
    }

    public TreeNode getParent() {
        return parent;
    }

    public ItemList getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * A group without members is a leaf, just like a plain node.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }
}
