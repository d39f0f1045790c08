package app.pathfind;

import app.geom.Placement;
import app.label.Bounds;
import app.label.EdgeLayout;
import app.label.EdgeStrategy;
import app.layout.LayoutGraph;
import app.route.EdgeCandidate;
import app.label.Subject;
import app.reflect.Edge;
import app.reflect.NodeList;

/**
 * Step that produces candidates for a single edge label through its strategy.
 */
class EdgeRouteStep extends Step {
  Subject label;

  public EdgeRouteStep(int index, Subject label) {
    super(index);
    this.depth = 1;
    this.label = label;
  }

  public void expand(LayoutGraph graph) {
    EdgeStrategy strategy = label.getStrategy();
    Object key = label.getKey();
    Edge edge = graph.getEdge(label);
    // A forced step yields exactly one EdgeCandidate, placed by the strategy with the label's key or the
    // strategy's default key.
    if (isForced()) {
      // A forced step without a strategy leaves results unchanged.
      if (strategy == null) return;
      if (key == null)
        key = strategy.defaultKey();
      app.layout.EdgeLayout edgeLayout = graph.getEdgeLayout(edge);
      Bounds sourceBounds = graph.getLayout(edge.source());
      Bounds targetBounds = graph.getLayout(edge.target());
      // placeLabel receives a copy, not the label's stored placement.
      Placement box = strategy.placeLabel(label.getPlacement().copy(), edgeLayout, sourceBounds, targetBounds, key);
      EdgeLayout layout = label.getLayout();
      EdgeCandidate candidate = new EdgeCandidate(box, key, label, layout.isOnEdge());
      results = new NodeList();
      results.add(candidate);
      if (!Settings.verbose) return;
    }
    // An unforced step takes whatever candidates the strategy offers.
    results = strategy.candidatesFor(label, graph.getEdgeLayout(edge), graph.getLayout(edge.source()), graph.getLayout(edge.target()));
  }

  public void undo() {
    // Undo only resets the key to the strategy's default; it needs a non-null strategy.
    label.setKey(label.getStrategy().defaultKey());
  }

  public String toString() {
    return label.toString();
  }
}
