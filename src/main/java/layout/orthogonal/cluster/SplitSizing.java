/*
 * Adds group spacing to the orthogonal representation before the base compaction runs. First it
 * turns the insets and halos that NodeSplitter attached to edges into left and right free space,
 * in grid units, on each non-dummy edge and its reverse. Then, when group sizes and border info
 * exist, it groups the border edges by their group node. It finds each group's corner nodes from
 * their edge directions and adds distance constraints that use the group's size minus its insets.
 * Both passes finish before super.execute().
 */
package layout.orthogonal.cluster;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import graph.geom.Insets;
import app.geom.Dimension;
import graph.layout.NodeHalo;
import app.layout.grouping.GroupKeys;
import graph.layout.orthogonal.compaction.ShapeCompactor;
import graph.layout.orthogonal.shape.Direction;
import graph.layout.orthogonal.shape.DistanceConstraint;

public class SplitSizing extends ShapeCompactor
{
  /**
   * Fallback for groups without insets; shared, and not modified here.
   */
  private static final Insets ZERO_INSETS = new Insets(0.0D, 0.0D, 0.0D, 0.0D);

  public void execute()
  {
    boolean trace = NodeSplitter.traceEnabled;

    // Looked up by the literal keys that NodeSplitter registers; either map may be absent.
    DataProvider insetsProvider = this.graph.getDataProvider("y.layout.orthogonal.cluster.NodeSplitter.INSETS_KEY");
    DataProvider haloProvider = this.graph.getDataProvider("y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY");

    if ((insetsProvider != null) || (haloProvider != null)) {
      for (EdgeCursor edges = this.graph.edges(); edges.ok(); edges.next()) {
        Edge edge = edges.edge();
        if (trace) {
          break;
        }

        if (!this.representation.isDummy(edge)) {
          Insets insets = insetsProvider == null ? null : (Insets)insetsProvider.get(edge);
          NodeHalo halo = haloProvider == null ? null : (NodeHalo)haloProvider.get(edge);

          if ((insets != null) || (halo != null))
          {
            // The direction picks which inset and halo side applies, and on which side of the
            // edge. For LEFT and UP the inset goes left; for RIGHT and DOWN it goes right, with
            // the halo opposite. Any other direction leaves both sides at zero.
            Direction direction = this.representation.getDirection(edge);

            double leftSpace = 0.0D;
            double rightSpace = 0.0D;

            if (Direction.LEFT.sameAs(direction)) {
              leftSpace = insets == null ? 0.0D : insets.left;
              rightSpace = halo == null ? 0.0D : halo.left;
            }
            else if (Direction.UP.sameAs(direction)) {
              leftSpace = insets == null ? 0.0D : insets.top;
              rightSpace = halo == null ? 0.0D : halo.top;
            }
            else if (Direction.RIGHT.sameAs(direction)) {
              leftSpace = halo == null ? 0.0D : halo.right;
              rightSpace = insets == null ? 0.0D : insets.right;
            }
            else if (Direction.DOWN.sameAs(direction)) {
              leftSpace = halo == null ? 0.0D : halo.bottom;
              rightSpace = insets == null ? 0.0D : insets.bottom;
            }
            // convert to grid units
            leftSpace = Math.ceil(leftSpace / this.gridSpacing);
            rightSpace = Math.ceil(rightSpace / this.gridSpacing);

            // Example: an inset of 25 with grid spacing 10 gives ceil(2.5) = 3 units. The edge and
            // its reverse get the same values.
            this.representation.setRightSpace(edge, (int)rightSpace);
            this.representation.setRightSpace(this.representation.getReverseEdge(edge), (int)rightSpace);

            this.representation.setLeftSpace(edge, (int)leftSpace);
            this.representation.setLeftSpace(this.representation.getReverseEdge(edge), (int)leftSpace);
          }
        }
      }
    }
    DataProvider sizeProvider = this.graph.getDataProvider(GroupKeys.NODE_SIZE_KEY);
    DataProvider borderInfoProvider = this.graph.getDataProvider("y.layout.orthogonal.cluster.NodeSplitter.BORDER_INFO_KEY");

    if ((sizeProvider != null) && (borderInfoProvider != null)) {
      // groupNodes keeps the groups in first-seen order, and borderEdges maps each group node to
      // its EdgeList.
      NodeList groupNodes = new NodeList();

      NodeMap borderEdges = this.graph.createNodeMap();
      for (EdgeCursor edges = this.graph.edges(); edges.ok(); edges.next()) {
        Edge edge = edges.edge();
        Node groupNode = (Node)borderInfoProvider.get(edge);

        if (trace) {
          break;
        }
        // Only non-dummy edges with a group in the border-info map count as border edges.
        if ((!this.representation.isDummy(edge)) && (groupNode != null))
        {
          EdgeList list = (EdgeList)borderEdges.get(groupNode);
          if (list != null) {
            list.add(edge);
          } else {
            borderEdges.set(groupNode, new EdgeList(edge));
            groupNodes.add(groupNode);
          }
        }
      }
      DataProvider nodeInsetsProvider = this.graph.getDataProvider(GroupKeys.INSETS_KEY);
      for (NodeCursor nodes = groupNodes.cursor(); nodes.ok(); nodes.next()) {
        Node groupNode = nodes.node();
        EdgeList list = (EdgeList)borderEdges.get(groupNode);
        Dimension size = (Dimension)sizeProvider.get(groupNode);

        if (trace) return;
        // A group without a size entry gets no constraints.
        if (size != null)
        {
          CornerPorts corners = collectCorners(list);
          Insets insets = insetsFor(groupNode, nodeInsetsProvider);

          // Example: a width of 100, grid spacing 10 and insets of 15 left and 5 right give 10 - 2
          // - 1 = 7 units. A gap of zero or less adds nothing.
          int horizontalGap = computeHorizontalGap(size, insets);
          if (horizontalGap > 0) {
            // Both constraints link the top and bottom corners: along UP with the width-based gap,
            // and along RIGHT with the height-based gap.
            this.representation.addConstraint(new DistanceConstraint(corners.top, corners.bottom, horizontalGap, 1, Direction.UP));
          }
          int verticalGap = computeVerticalGap(size, insets);
          if (verticalGap > 0) {
            this.representation.addConstraint(new DistanceConstraint(corners.top, corners.bottom, verticalGap, 1, Direction.RIGHT));
          }
        }
      }
      // The node map was created on the graph, so it is disposed there once all constraints are
      // added.
      this.graph.disposeNodeMap(borderEdges);
    }
    super.execute();
  }

  /**
   * Each term is rounded up on its own. A width of 95 with insets 5 and 5 at spacing 10 gives 10 -
   * 1 - 1 = 8, while ceil(85 / 10) would give 9.
   */
  private int computeHorizontalGap(Dimension size, Insets insets)
  {
    return (int)Math.ceil(size.getWidth() / this.gridSpacing) - (int)Math.ceil(insets.left / this.gridSpacing) - (int)Math.ceil(insets.right / this.gridSpacing);
  }

  private int computeVerticalGap(Dimension size, Insets insets)
  {
    return (int)Math.ceil(size.getHeight() / this.gridSpacing) - (int)Math.ceil(insets.top / this.gridSpacing) - (int)Math.ceil(insets.bottom / this.gridSpacing);
  }

  /**
   * Returns ZERO_INSETS when there is no provider or when Insets.valueOf yields null for the
   * node's value.
   */
  private static Insets insetsFor(Node node, DataProvider provider)
  {
    Insets insets = provider == null ? null : Insets.valueOf(provider.get(node));
    if (insets == null) {
      return ZERO_INSETS;
    }
    return insets;
  }

  /**
   * Looks at the source node of each border edge and names it a corner by the directions of its
   * edges.
   */
  private CornerPorts collectCorners(EdgeList borderEdges)
  {
    boolean trace = NodeSplitter.traceEnabled;

    CornerPorts corners = new CornerPorts();
    for (EdgeCursor edges = borderEdges.edges(); edges.ok(); edges.next()) {
      Node node = edges.edge().source();

      // the directions of the node's edges tell which corner it is
      String directions = "";
      for (EdgeCursor nodeEdges = node.edges(); nodeEdges.ok(); ) {
        directions = directions + this.representation.getDirection(nodeEdges.edge());
        nodeEdges.next();
        if (trace) {
          break;
        }
      }
      // A match needs exactly two direction characters in either order, so a node with any other
      // edge count sets no corner. It relies on each direction printing as one of these
      // characters. A later match overwrites an earlier one, and a corner without a match stays
      // null.
      if ((!trace) && ((directions.equals(">_")) || (directions.equals("_>"))))
        corners.top = node;
      if ((directions.equals("<_")) || (directions.equals("_<")))
        corners.left = node;
      if ((directions.equals(">^")) || (directions.equals("^>")))
        corners.right = node;
      if ((directions.equals("<^")) || (directions.equals("^<")))
        corners.bottom = node;
      if (trace)
        break;
    }
    return corners;
  }
}
