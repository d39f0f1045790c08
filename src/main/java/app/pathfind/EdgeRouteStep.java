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
 * Step that produces candidates for a single edge label through its visitor.
 */
class EdgeRouteStep extends Step {
  Subject label;

  public EdgeRouteStep(int index, Subject label) {
    super(index);
    this.depth = 1;
    this.label = label;
  }

  public void expand(LayoutGraph graph) {
    EdgeVisitor strategy = label.getVisitor();
    Object key = label.getKey();
    Edge edge = graph.getEdge(label);
    // A forced step yields exactly one PortOffer, placed by the visitor with the label's key or the
    // visitor's default key.
    if (isForced()) {
      // A forced step without a visitor leaves results unchanged.
      if (strategy == null) return;
      if (key == null)
        key = strategy.defaultKey();
      app.layout.EdgeLayout edgeLayout = graph.getEdgeLayout(edge);
      Bounds sourceBounds = graph.getLayout(edge.getSource());
      Bounds targetBounds = graph.getLayout(edge.getTarget());
      // placeLabel receives a copy, not the label's stored placement.
      Placement box = strategy.placeLabel(label.getPlacement().copy(), edgeLayout, sourceBounds, targetBounds, key);
      EdgeLayout layout = label.getLayout();
      PortOffer candidate = new PortOffer(box, key, label, layout.getLength());
      results = new NodeList();
      results.add(candidate);
      if (!Settings.verbose) return;
    }
    // An unforced step takes whatever the visitor routes.
    results = strategy.routeEdge(label, graph.getEdgeLayout(edge), graph.getLayout(edge.getSource()), graph.getLayout(edge.getTarget()));
  }

  public void undo() {
    // Undo only resets the key to the visitor's default; it needs a non-null visitor.
    label.setKey(label.getVisitor().defaultKey());
  }

  public String toString() {
    return label.toString();
  }
}
