package layout.orthogonal.cluster;

import graph.base.CellList;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import graph.geom.Point;
import app.layout.LayoutGraph;
import graph.layout.orthogonal.cluster.model.ClusterStructure;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.TreeTraversal;

/**
 * Restores group node bounds and then writes the routed points back onto the original edges.
 */
public class EdgePortAssigner
{
  private ClusterStructure layouter;
  private LayoutGraph layoutData;
  private ClusterTree splitGraph;
  private EdgeList graph;

  public EdgePortAssigner(ClusterStructure layouter, EdgeList graph)
  {
    this.layouter = layouter;
    this.layoutData = ((LayoutGraph)this.layouter.getGraph());
    this.splitGraph = this.layouter.getTree();
    this.graph = graph;
  }

  public static void apply(ClusterStructure layouter, EdgeList graph)
  {
    new EdgePortAssigner(layouter, graph).run();
  }

  /**
   * Bounds come first, because group nodes must be inserted again before the edges that touch them
   * get their points.
   */
  public void run()
  {
    assignEdgePorts();
    assignPorts();
  }

  private void assignPorts()
  {
    boolean trace = NodeSplitter.traceEnabled;

    for (EdgeCursor edges = this.graph.edges(); edges.ok(); edges.next()) {
      new EdgeList();
      Edge edge = edges.edge();
      // Edges removed while the graph was split are inserted again before their points are set.
      if (!this.layoutData.containsEdge(edge)) {
        this.layoutData.reInsertEdge(edge);
      }
      EdgeList parts = this.layouter.getSplitParts(edge);
      CellList points;
      // For a split edge, the points of its first and last parts are joined into one route.
      if (parts != null) {
        points = collectPorts(parts.firstEdge());
        points.addAll(collectPorts(parts.lastEdge()));
      } else {
        points = collectPorts(edge);
      }
      // the first and last point become the ports, the rest the bends
      this.layoutData.setSourcePoint(edge, (Point)points.first());
      this.layoutData.setTargetPoint(edge, (Point)points.last());
      // Needs at least two points; after the ends are removed, the middle ones become the bends.
      points.removeCell(points.firstCell());
      points.removeCell(points.lastCell());
      this.layoutData.setPoints(edge, points);

      if (trace) break;
    }
  }

  /**
   * Collects the source point, every path point, then the target point along the edge path; helper
   * edges are removed from the master's path first, and an edge with no path forms a path of its
   * own.
   */
  private CellList collectPorts(Edge edge)
  {
    boolean trace = NodeSplitter.traceEnabled;

    CellList points = new CellList();
    Edge masterEdge = this.layouter.getMasterEdge(edge);
    EdgeCursor cursor;
    start: {
      EdgeList path;
      if (masterEdge != null) {
        path = this.layouter.getEdgePath(masterEdge);
        cursor = path.edges();
        while (cursor.ok()) {
          Edge pathEdge = cursor.edge();
          boolean helper = this.layouter.isHelperEdge(pathEdge);
          if (trace) {
            break start;
          }
          if (helper) {
            path.remove(pathEdge);
          }
          cursor.next();
        }
      } else {
        path = this.layouter.getEdgePath(edge);
      }
      if (path == null) {
        path = new EdgeList(edge);
      }
      cursor = path.edges();
      cursor.toFirst();
      points.add(this.layoutData.getSourcePoint(cursor.edge()));
    }
    while (cursor.ok())
    {
      points.addAll(this.layoutData.getPathPoints(cursor.edge()));
      cursor.next();
      if (trace) {
        return points;
      }
    }
    cursor.toLast();
    points.addLast(this.layoutData.getTargetPoint(cursor.edge()));

    return points;
  }

  private void assignEdgePorts()
  {
    TreeTraversal.postOrder(new BoundsCollector(this, null), this.splitGraph);
  }

  static LayoutGraph layoutDataOf(EdgePortAssigner assigner)
  {
    return assigner.layoutData;
  }

  static ClusterStructure layouterOfAssigner(EdgePortAssigner assigner)
  {
    return assigner.layouter;
  }
}
