/*
 * Orders WeightedPair entries by descending score, so entries with more counted overlaps come
 * first in a sort.
 */
package app.pathfind;

import java.util.Comparator;

class DescendingWeightComparator implements Comparator {
  private final Router router;

  DescendingWeightComparator(Router router) {
    this.router = router;
  }

  public int compare(Object o1, Object o2) {
    WeightedPair e1 = (WeightedPair) o1;
    WeightedPair e2 = (WeightedPair) o2;
    // use collision score
    if (e1.score > e2.score) return -1;
    if (e1.score < e2.score) return 1;
    // Equal scores compare as 0; a stable sort then keeps their input order.
    return 0;
  }
}
