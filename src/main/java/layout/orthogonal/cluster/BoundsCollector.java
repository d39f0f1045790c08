/*
 * Sizes and places each group node so its box covers the drawn border of that group.
 * EdgePortAssigner runs it as a post-order visitor over the cluster tree and reaches its layout
 * graph and cluster structure through static accessors. For each inner tree node, the group node
 * is first re-inserted into the layout graph. Its size and location are then taken from the
 * extremes of the points on its border edges' layouts.
 */
package layout.orthogonal.cluster;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import graph.geom.PointCursor;
import app.layout.LayoutGraph;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeNode;
import graph.layout.orthogonal.cluster.tree.TreeVisitor;

class BoundsCollector
  implements TreeVisitor
{
  /**
   * Owner whose layout graph and cluster structure this visitor reads and writes.
   */
  private final EdgePortAssigner assigner;

  private BoundsCollector(EdgePortAssigner assigner)
  {
    this.assigner = assigner;
  }

  public void visit(TreeNode treeNode)
  {
    boolean trace = NodeSplitter.traceEnabled;

    // The root and the leaves carry no group node, so only inner tree nodes are cast to
    // GroupTreeNode.
    if (treeNode.isRoot()) {
      return;
    }
    if (treeNode.isLeaf()) return;

    Node node = ((GroupTreeNode)treeNode).getNode();
    // The group node is put back into the layout graph before its size and location are written
    // there.
    EdgePortAssigner.layoutGraphOf(this.assigner).reInsertNode(node);

    // The extremes start at opposite ends of the double range, so the first point sets all four.
    double minX = Double.MAX_VALUE;
    double maxX = -1.7976931348623157E+308D;
    double minY = Double.MAX_VALUE;
    double maxY = -1.7976931348623157E+308D;

    // the bounds of the group node enclose all points of its border edges
    EdgeCursor edges = EdgePortAssigner.structureOf(this.assigner).getBorderEdges(node).edges();
    LayoutGraph layoutGraph;
    bounds: {
      while (edges.ok()) {
        Edge edge = edges.edge();
        layoutGraph = EdgePortAssigner.layoutGraphOf(this.assigner);
        if (trace) {
          break bounds;
        }
        for (PointCursor points = layoutGraph.getEdgeLayout(edge).points(); points.ok(); points.next()) {
          double x = points.point().getX();
          double y = points.point().getY();

          if (x < minX) {
            minX = x;
          }
          if (x > maxX) {
            maxX = x;
          }
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
        }
        edges.next();
      }
      // Worked example: points (10,20), (50,20) and (50,80) give a size of 40 by 60, and below,
      // the location (10,20), which is the top-left corner.
      EdgePortAssigner.layoutGraphOf(this.assigner).setSize(node, maxX - minX, maxY - minY);
      layoutGraph = EdgePortAssigner.layoutGraphOf(this.assigner);
    }
    layoutGraph.setLocation(node, minX, minY);
  }

  /**
   * The tag is ignored and only selects this constructor; EdgePortAssigner passes null.
   */
  BoundsCollector(EdgePortAssigner assigner, AccessTag tag)
  {
    this(assigner);
  }
}
