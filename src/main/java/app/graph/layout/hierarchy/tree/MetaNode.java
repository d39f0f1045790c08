package app.graph.layout.hierarchy.tree;

import app.reflect.Node;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeNode;

/**
 * The tree node of a graph node. Where the edges between clusters are contracted, the graph node
 * of a group stands for all of the group.
 */
public class MetaNode extends GroupTreeNode {
    public MetaNode(TreeNode parent, Node node) {
        super(parent, node);
    }

    /**
     * Returns the same node as getNode, under a typed name.
     */
    public Node getGraphNode() {
        return getNode();
    }
}
