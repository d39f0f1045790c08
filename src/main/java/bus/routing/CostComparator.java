/*
 * Orders edges by their current cost in the builder's heap. The two costs are handed to
 * SortUtil.compare in swapped order, which reverses the order it would otherwise give.
 */
package bus.routing;

import util.SortUtil;

import java.util.Comparator;

class CostComparator implements Comparator {
	private final BusLayoutBuilder builder;

	CostComparator(BusLayoutBuilder builder) {
		this.builder = builder;
	}

	public int compare(Object o1, Object o2) {
		int cost1 = BusLayoutBuilder.edgeCostsOf(builder).getKey(o1);
		int cost2 = BusLayoutBuilder.edgeCostsOf(builder).getKey(o2);
		return SortUtil.compare(cost2, cost1);
	}
}
