/*
 * Writes geometry back onto the graph after the split layout has been undone. Group nodes get
 * their size and location first. Then each layout edge gets its source port, target port and
 * bends. Group bounds come from a post-order BoundsCollector pass over the cluster tree. Edge
 * points are read along the path of edges that the cluster structure keeps for an edge, or for its
 * first and last split parts. The static accessors let BoundsCollector use this assigner's graph
 * and structure.
 */
package layout.orthogonal.cluster;

import app.reflect.ItemList;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.geom.Point;
import app.layout.LayoutGraph;
import graph.layout.orthogonal.cluster.model.ClusterStructure;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.TreeTraversal;

public class EdgePortAssigner
{
  private ClusterStructure structure;
  private LayoutGraph layoutGraph;
  private ClusterTree tree;
  private EdgeList layoutEdges;

  public EdgePortAssigner(ClusterStructure structure, EdgeList layoutEdges)
  {
    this.structure = structure;
    this.layoutGraph = this.structure.getGraph();
    this.tree = this.structure.getTree();
    this.layoutEdges = layoutEdges;
  }

  /**
   * Builds a one-shot assigner and runs both passes; NodeSplitter.restoreGraph calls it after
   * unsplitting.
   */
  public static void apply(ClusterStructure structure, EdgeList layoutEdges)
  {
    new EdgePortAssigner(structure, layoutEdges).run();
  }

  public void run()
  {
    assignGroupBounds();
    assignEdgePoints();
  }

  private void assignEdgePoints()
  {
    boolean trace = NodeSplitter.traceEnabled;

    for (EdgeCursor edges = this.layoutEdges.edges(); edges.ok(); edges.next()) {
      new EdgeList();
      Edge edge = edges.edge();
      // Edges missing from the layout graph are put back so that ports and bends can be set on
      // them below.
      if (!this.layoutGraph.containsEdge(edge)) {
        this.layoutGraph.reInsertEdge(edge);
      }
      EdgeList parts = this.structure.getSplitParts(edge);
      ItemList points;
      // For a split edge, only the first and last parts are read. The first part's points come
      // before the last part's, so the source comes from the first part and the target from the
      // last.
      if (parts != null) {
        points = collectPoints(parts.firstEdge());
        points.addAll(collectPoints(parts.lastEdge()));
      } else {
        points = collectPoints(edge);
      }
      // the first and last point become the ports, the rest the bends
      this.layoutGraph.setSourcePoint(edge, (Point)points.first());
      this.layoutGraph.setTargetPoint(edge, (Point)points.last());
      // Example: [s, b1, t1, s2, b2, t] yields source s, target t and bends b1, t1, s2, b2.
      // collectPoints adds both a source and a target point, so each removal finds a cell.
      points.removeCell(points.firstCell());
      points.removeCell(points.lastCell());
      this.layoutGraph.setPoints(edge, points);

      if (trace) break;
    }
  }

  /**
   * Builds the point sequence for one edge from three pieces: the source point of the first path
   * edge, then the points the layout graph reports for each path edge, then the target point of
   * the last path edge.
   */
  private ItemList collectPoints(Edge edge)
  {
    boolean trace = NodeSplitter.traceEnabled;

    ItemList points = new ItemList();
    Edge masterEdge = this.structure.getMasterEdge(edge);
    EdgeCursor cursor;
    start: {
      EdgeList path;
      // An edge with a master edge uses the master's path, and helper edges are removed from that
      // list first.
      if (masterEdge != null) {
        path = this.structure.getEdgePath(masterEdge);
        cursor = path.edges();
        while (cursor.ok()) {
          Edge pathEdge = cursor.edge();
          boolean helper = this.structure.isHelperEdge(pathEdge);
          if (trace) {
            break start;
          }
          if (helper) {
            path.remove(pathEdge);
          }
          cursor.next();
        }
      } else {
        path = this.structure.getEdgePath(edge);
      }
      // With no stored path, the edge alone forms the path.
      if (path == null) {
        path = new EdgeList(edge);
      }
      cursor = path.edges();
      cursor.toFirst();
      points.add(this.layoutGraph.getSourcePoint(cursor.edge()));
    }
    while (cursor.ok())
    {
      points.addAll(this.layoutGraph.getPathPoints(cursor.edge()));
      cursor.next();
      if (trace) {
        return points;
      }
    }
    cursor.toLast();
    points.addLast(this.layoutGraph.getTargetPoint(cursor.edge()));

    return points;
  }

  /**
   * The pass is post-order, so each child group is sized before its parent group.
   */
  private void assignGroupBounds()
  {
    TreeTraversal.postOrder(new BoundsCollector(this, null), this.tree);
  }

  static LayoutGraph layoutGraphOf(EdgePortAssigner assigner)
  {
    return assigner.layoutGraph;
  }

  static ClusterStructure structureOf(EdgePortAssigner assigner)
  {
    return assigner.structure;
  }
}
