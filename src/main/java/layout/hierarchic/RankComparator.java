package layout.hierarchic;

import app.reflect.Edge;
import util.SortUtil;

import java.util.Comparator;

/**
 * Compares edges by the rank values of their targets.
 */
class RankComparator  implements Comparator {
	private final CrossingContext context;

	RankComparator(CrossingContext context) {
		this.context = context;
	}

	/**
	 * Compares two edges based on the rank of their targets.
	 */
	public int compare(Object o1, Object o2) {
		// The ranks are cast to int before comparing, so values that become equal after the cast
		// compare as equal.
		return SortUtil.compare((int) CrossingContext.ranks(context)[((Edge)o1).target().index()],
				(int) CrossingContext.ranks(context)[((Edge)o2).target().index()]);
	}
}
