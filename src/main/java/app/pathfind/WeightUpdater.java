package app.pathfind;

import community.Switches;
import app.geom.Area;
import app.geom.Relaxer;

/**
 * Relaxer that adds one to the score of both WeightedPair objects for each overlap it finds.
 */
class WeightUpdater implements Relaxer {
  private final Router router;
  private final Switches tracker;

  public WeightUpdater(Router router) {
    this.router = router;
    this.tracker = Switches.of(Router.graphOf(router));
  }

  public void relax(final Object x, final Object y) {
    boolean verbose = Settings.verbose;
    tracker.check();
    final WeightedPair e1 = (WeightedPair) x;
    final WeightedPair e2 = (WeightedPair) y;
    // Two kind-1 pairs count only when their areas intersect.
    if (e1.kind == 1 && e2.kind == 1) {
      // e1 & e2 intersect if intersection is non-empty
      if (Area.intersection((Area) e1.area, (Area) e2.area) == null)
        return;
      e1.score++;
      e2.score++;
      return;
    }

    // With one kind-1 pair, the pair counts only if that pair's area contains the other's shape.
    if (e1.kind == 1 || e2.kind == 1) {
      Area node = (Area) (e1.kind == 1 ? e1.area : e2.area);
      if (!node.contains(e1.kind == 1 ? e2.shape() : e1.shape()))
        return;

      e1.score++;
      e2.score++;
      return;
    }
    // count the pair unless the anchor of either one is the area of the other
    if (e1.anchor != e2.area && e2.anchor != e1.area) {
      e1.score++;
      e2.score++;
    }
  }
}
