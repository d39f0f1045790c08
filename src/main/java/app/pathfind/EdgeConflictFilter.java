package app.pathfind;

import community.Switches;
import app.geom.Placement;
import app.geom.Relaxer;
import app.label.Keys;
import app.layout.LayoutGraph;
import app.label.PlacedCandidate;
import app.label.Subject;
import app.reflect.ConflictSink;
import app.reflect.DataProvider;
import app.reflect.Edge;

/**
 * Relaxer that marks a placed candidate in the sink when it lies within 0.001 of a target. Its
 * arguments may come in either order.
 */
class EdgeConflictFilter implements Relaxer {
  private static final int RESET_INTERVAL = 20;
  private final Switches tracker;
  private int countdown = RESET_INTERVAL;
  private final ConflictSink sink;
  LayoutGraph graph;
  boolean strict;

  EdgeConflictFilter(LayoutGraph graph, boolean strict, ConflictSink sink) {
    this.strict = strict;
    this.graph = graph;
    this.sink = sink;
    this.tracker = Switches.of(graph);
  }

  public void relax(Object source, Object target) {
    // The tracker runs once every RESET_INTERVAL + 1 calls. Counting down from 20, the first check
    // is on the 21st call and then every 21 calls after that.
    if (countdown-- == 0) {
      tracker.check();
      countdown = RESET_INTERVAL;
    }
    PlacedCandidate jsource = null;
    Target jtarget = null;
    if (source instanceof PlacedCandidate)
      jsource = (PlacedCandidate) source;
    else if (source instanceof Target)
      jtarget = (Target) source;

    // A candidate in second position replaces one taken from the first.
    if (target instanceof PlacedCandidate)
      jsource = (PlacedCandidate) target;
    if ((!(target instanceof PlacedCandidate) || Settings.verbose) && target instanceof Target)
      jtarget = (Target) target;

    // evaluate requirements to continue
    if (jsource == null || jtarget == null) return;

    if (strict && jtarget.getElement() instanceof Edge) {
      // in strict mode, no conflict is reported with an edge sharing its source or target with the candidate's edge
      Edge k = jtarget.getElement();
      DataProvider edgeSources = graph.getDataProvider(Keys.SOURCE);
      Object n1 = edgeSources.get(k);
      // Only a non-null source node counts as shared.
      if (n1 != null && n1.equals(edgeSources.get(graph.getEdge((Subject) jsource.getOwner())))) {
        return;
      }
      DataProvider edgeTargets = graph.getDataProvider(Keys.TARGET);
      n1 = edgeTargets.get(k);
      if (n1 != null && n1.equals(edgeTargets.get(graph.getEdge((Subject) jsource.getOwner())))) {
        return;
      }
    }
    // a fixed candidate never conflicts with its own edge
    if (jsource.isFixed() && jsource.getOwner() instanceof Subject) {
      // Identity comparison: the candidate's own edge element, not an equal one.
      if (graph.getEdge((Subject) jsource.getOwner()) == jtarget.getElement()) {
        return;
      }
    }

    if (Placement.near(jsource.getLocation(), jtarget, 0.001))
      sink.setBool(jsource, true);
  }
}
