package graph.layout.orthogonal.cluster.tree;

import app.graph.layout.hierarchy.tree.MetaNode;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupHierarchy;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.HashMap;

/**
 * The group tree of a graph, read once through its {@link GroupHierarchy}: below the root are the
 * top-level nodes, below each group node its members, group nodes before the other nodes. A group
 * without members is a leaf like any other node.
 */
public class ClusterTree {
    private final TreeNode root = new TreeNode(null);
    private final HashMap treeNodes = new HashMap();

    public ClusterTree(LayoutGraph graph) {
        GroupHierarchy hierarchy = new GroupHierarchy(graph);
        addChildren(hierarchy, root, null);
        // The hierarchy is read only once, so the tree does not follow later changes to the graph.
        hierarchy.dispose();
    }

    private void addChildren(GroupHierarchy hierarchy, TreeNode parent, Node group) {
        // A null group gives the top-level nodes.
        Layer children = hierarchy.getChildren(group);
        // The first pass takes the group nodes and the second takes the rest, so groups come
        // before the other nodes among the children.
        for (int pass = 0; pass < 2; pass++) {
            for (NodeCursor nc = children.cursor(); nc.ok(); nc.next()) {
                if (hierarchy.isGroupNode(nc.node()) == (pass == 0)) {
                    // The TreeNode constructor adds the child to its parent's children.
                    GroupTreeNode child = new MetaNode(parent, nc.node());
                    treeNodes.put(nc.node(), child);
                    addChildren(hierarchy, child, nc.node());
                }
            }
        }
    }

    public TreeNode getRoot() {
        return root;
    }

    /**
     * The tree node of a node the graph had when the tree was made, else null.
     */
    public MetaNode getTreeNode(Node v) {
        // Nodes made after the tree, such as border nodes, give null.
        return (MetaNode) treeNodes.get(v);
    }
}
