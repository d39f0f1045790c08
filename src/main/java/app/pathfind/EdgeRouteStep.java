package app.pathfind;

import app.geom.Placement;
import app.label.Bounds;
import app.label.EdgeLayout;
import app.label.EdgeVisitor;
import app.layout.LayoutGraph;
import app.label.PortOffer;
import app.label.Subject;
import app.reflect.Edge;
import app.reflect.NodeList;

/**
 * Step that produces candidates for a single edge through its visitor.
 */
class EdgeRouteStep extends Step {
  Subject edge;

  public EdgeRouteStep(int seq, Subject edge) {
    super(seq);
    this.depth = 1;
    this.edge = edge;
  }

  public void expand(LayoutGraph graph) {
    EdgeVisitor proc = edge.getVisitor();
    Object key = edge.getKey();
    Edge jedge = graph.getEdge(edge);
    // A forced step yields exactly one PortOffer, placed by the visitor with the edge's key or the
    // visitor's default key.
    if (isForced()) {
      // A forced step without a visitor leaves results unchanged.
      if (proc == null) return;
      if (key == null)
        key = proc.defaultKey();
      app.layout.EdgeLayout elabel = graph.getEdgeLayout(jedge);
      Bounds b1 = graph.getLayout(jedge.getSource());
      Bounds b2 = graph.getLayout(jedge.getTarget());
      // placeLabel receives a copy, not the edge's stored placement.
      Placement ldn = proc.placeLabel(edge.getPlacement().copy(), elabel, b1, b2, key);
      EdgeLayout lay = edge.getLayout();
      PortOffer port = new PortOffer(ldn, key, edge, lay.getLength());
      results = new NodeList();
      results.add(port);
      if (!Settings.verbose) return;
    }
    // An unforced step takes whatever the visitor routes.
    results = proc.routeEdge(edge, graph.getEdgeLayout(jedge), graph.getLayout(jedge.getSource()), graph.getLayout(jedge.getTarget()));
  }

  public void undo() {
    // Undo only resets the key to the visitor's default; it needs a non-null visitor.
    edge.setKey(edge.getVisitor().defaultKey());
  }

  public String toString() {
    return edge.toString();
  }
}
