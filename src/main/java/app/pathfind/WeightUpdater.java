/*
 * Counts overlaps between pairs of WeightedPair entries for the router: each overlapping pair
 * raises both entries' score by one, the value DescendingWeightComparator sorts on, highest first.
 * Overlap is tested by kind: rect against rect, area against shape, or anchor against area.
 */
package app.pathfind;

import community.Switches;
import app.geom.Rect;
import app.geom.Relaxer;

class WeightUpdater implements Relaxer {
  private final Router router;
  private final Switches guard;

  public WeightUpdater(Router router) {
    this.router = router;
    this.guard = Switches.of(Router.graphOf(router));
  }

  public void relax(final Object x, final Object y) {
    boolean verbose = Settings.verbose;
    guard.check();
    final WeightedPair first = (WeightedPair) x;
    final WeightedPair second = (WeightedPair) y;
    if (first.kind == 1 && second.kind == 1) {
      // first & second intersect if intersection is non-empty
      if (Rect.intersection((Rect) first.area, (Rect) second.area) == null)
        return;
      first.score++;
      second.score++;
      return;
    }

    // Exactly one entry is kind 1 here; its area must contain the other entry's shape, or neither
    // score changes.
    if (first.kind == 1 || second.kind == 1) {
      Rect area = (Rect) (first.kind == 1 ? first.area : second.area);
      if (!area.contains(first.kind == 1 ? second.shape() : first.shape()))
        return;

      first.score++;
      second.score++;
      return;
    }
    // count the pair unless the anchor of either one is the area of the other
    if (first.anchor != second.area && second.anchor != first.area) {
      first.score++;
      second.score++;
    }
  }
}
