package bus.routing;

import L.W.W0;

import java.util.Comparator;

/**
 * Sorts edges by descending stored cost, since the second cost is compared first.
 */
class CostComparator implements Comparator {
	private final BusLayoutBuilder builder;

	CostComparator(BusLayoutBuilder builder) {
		this.builder = builder;
	}

	public int compare(Object o1, Object o2) {
		int cost1 = BusLayoutBuilder.edgeCostsOf(builder).W_6(o1);
		int cost2 = BusLayoutBuilder.edgeCostsOf(builder).W_6(o2);
		return W0.W(cost2, cost1);
	}
}
