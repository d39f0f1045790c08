package graph.layout.orthogonal.cluster.model;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.util.Maps;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.TreeNode;

/**
 * What the split of a cluster structure starts from: the edges to lay out, and as split info the
 * level of each of them, the number of groups that hold both its ends.
 */
public class ClusterPreparation {
    final EdgeList edges;
    private final EdgeMap splitInfo = Maps.createEdgeMap();

    private ClusterPreparation(EdgeList edges) {
        this.edges = edges;
    }

    /**
     * Makes the preparation for the edges the context of the structure.
     */
    public static void apply(ClusterStructure structure, EdgeList edges) {
        ClusterPreparation preparation = new ClusterPreparation(edges);
        ClusterTree tree = structure.getTree();
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            int level = 0;
            // Both walks start at the parents, so an end that is itself a group doesn't count that
            // group. The root is never counted. Example: both ends in group A, with A inside group
            // B, gives 2; ends in different top-level groups give 0. Both ends must be known to
            // the tree.
            for (TreeNode s = tree.getTreeNode(e.source()).getParent(); !s.isRoot(); s = s.getParent()) {
                for (TreeNode t = tree.getTreeNode(e.target()).getParent(); !t.isRoot(); t = t.getParent()) {
                    if (s == t) {
                        level++;
                    }
                }
            }
            preparation.splitInfo.setInt(e, level);
        }
        // This replaces any context the structure had before.
        structure.context = preparation;
    }

    public DataProvider getSplitInfo() {
        return splitInfo;
    }
}
