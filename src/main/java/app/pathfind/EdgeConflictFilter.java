package app.pathfind;

import community.Switches;
import app.geom.Placement;
import app.geom.Relaxer;
import app.label.Keys;
import app.layout.LayoutGraph;
import app.label.PlacedCandidate;
import app.label.Subject;
import app.reflect.ValueMap;
import app.reflect.DataProvider;
import app.reflect.Edge;

/**
 * Relaxer that marks a placed candidate in the sink when it lies within 0.001 of a target. Its
 * arguments may come in either order.
 */
class EdgeConflictFilter implements Relaxer {
  private static final int RESET_INTERVAL = 20;
  private final Switches guard;
  private int countdown = RESET_INTERVAL;
  private final ValueMap sink;
  LayoutGraph graph;
  boolean strict;

  EdgeConflictFilter(LayoutGraph graph, boolean strict, ValueMap sink) {
    this.strict = strict;
    this.graph = graph;
    this.sink = sink;
    this.guard = Switches.of(graph);
  }

  public void relax(Object source, Object target) {
    // The guard runs once every RESET_INTERVAL + 1 calls. Counting down from 20, the first check
    // is on the 21st call and then every 21 calls after that.
    if (countdown-- == 0) {
      guard.check();
      countdown = RESET_INTERVAL;
    }
    PlacedCandidate candidate = null;
    Target segment = null;
    if (source instanceof PlacedCandidate)
      candidate = (PlacedCandidate) source;
    else if (source instanceof Target)
      segment = (Target) source;

    // A candidate in second position replaces one taken from the first.
    if (target instanceof PlacedCandidate)
      candidate = (PlacedCandidate) target;
    if ((!(target instanceof PlacedCandidate) || Settings.verbose) && target instanceof Target)
      segment = (Target) target;

    // evaluate requirements to continue
    if (candidate == null || segment == null) return;

    if (strict && segment.getElement() instanceof Edge) {
      // in strict mode, no conflict is reported with an edge sharing its source or target with the candidate's edge
      Edge edge = segment.getElement();
      DataProvider edgeSources = graph.getDataProvider(Keys.SOURCE);
      Object end = edgeSources.get(edge);
      // Only a non-null source node counts as shared.
      if (end != null && end.equals(edgeSources.get(graph.getEdge((Subject) candidate.getOwner())))) {
        return;
      }
      DataProvider edgeTargets = graph.getDataProvider(Keys.TARGET);
      end = edgeTargets.get(edge);
      if (end != null && end.equals(edgeTargets.get(graph.getEdge((Subject) candidate.getOwner())))) {
        return;
      }
    }
    // a fixed candidate never conflicts with its own edge
    if (candidate.isFixed() && candidate.getOwner() instanceof Subject) {
      // Identity comparison: the candidate's own edge element, not an equal one.
      if (graph.getEdge((Subject) candidate.getOwner()) == segment.getElement()) {
        return;
      }
    }

    if (Placement.near(candidate.getLocation(), segment, 0.001))
      sink.setBool(candidate, true);
  }
}
