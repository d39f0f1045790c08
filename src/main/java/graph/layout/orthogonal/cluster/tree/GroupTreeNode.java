package graph.layout.orthogonal.cluster.tree;

import app.reflect.Node;

/**
 * A tree node that stands for a node of the graph: a group node with its members below it, or a leaf.
 */
public class GroupTreeNode extends TreeNode {
    private final Node node;

    /**
     * The super call puts this node into the parent's children.
     */
    protected GroupTreeNode(TreeNode parent, Node node) {
        super(parent);
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
