package layout.orthogonal.cluster;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import graph.geom.Insets;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeNode;
import graph.layout.orthogonal.cluster.tree.TreeVisitor;

/**
 * Splits each group node of the tree and gives its border edges the group, its insets and its
 * halo in the splitter's maps; the root and leaves are skipped.
 */
class SplitVisitor
  implements TreeVisitor
{
  private final NodeSplitter splitter;

  SplitVisitor(NodeSplitter splitter, AccessTag tag)
  {
    this.splitter = splitter;
  }

  public void visit(TreeNode treeNode)
  {
    if (treeNode.isRoot() || treeNode.isLeaf()) {
      return;
    }
    Node group = ((GroupTreeNode)treeNode).getNode();
    // Either map may be null. The insets or halo edge map is then left unset for this group's
    // edges.
    DataProvider insets = NodeSplitter.getInsetsMap(this.splitter);
    DataProvider halos = NodeSplitter.getHaloMap(this.splitter);
    // splitGroup is called once per visited group, and the loop walks the edges it returns.
    for (EdgeCursor edges = NodeSplitter.getStructure(this.splitter).splitGroup(group).edges(); edges.ok(); edges.next()) {
      Edge edge = edges.edge();
      // Every border edge is marked with its group, whether or not insets or halos exist.
      NodeSplitter.getBorderInfoMap(this.splitter).set(edge, group);
      if (insets != null) {
        NodeSplitter.getInsetsEdgeMap(this.splitter).set(edge, Insets.valueOf(insets.get(group)));
      }
      if (halos != null) {
        NodeSplitter.getHaloEdgeMap(this.splitter).set(edge, halos.get(group));
      }
    }
  }
}
