/*
 * Gathers into one shared edge list the border edges that the layouter's structure reports for the
 * group node of each visited tree node; the root and leaf tree nodes add nothing.
 */
package layout.orthogonal.cluster;

import app.reflect.EdgeList;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeNode;
import graph.layout.orthogonal.cluster.tree.TreeVisitor;

/**
 * Collects the split edges: the border edges of each group node of the tree.
 */
class SplitEdgeCollector
  implements TreeVisitor
{
  private final SplitLayouter layouter;
  /**
   * Grows across visits and is never cleared here, so it holds the edges of every group node
   * visited so far.
   */
  EdgeList edges = new EdgeList();

  SplitEdgeCollector(SplitLayouter layouter, AccessTag tag)
  {
    this.layouter = layouter;
  }

  public void visit(TreeNode treeNode)
  {
    if (treeNode.isRoot() || treeNode.isLeaf()) {
      return;
    }
    this.edges.addAll(SplitLayouter.structureOf(this.layouter).getBorderEdges(((GroupTreeNode)treeNode).getNode()).edges());
  }
}
