package bus.routing;

import app.layout.LayoutGraph;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders layouts by one of two engine values depending on the direction, larger first, since the
 * arguments are swapped.
 */
class BusOrderComparator implements Comparator {
	private final boolean horizontalDirection;

	private final BusRouting engine;

	BusOrderComparator(BusRouting engine, boolean horizontal) {
		this.engine = engine;
		horizontalDirection = horizontal;
	}

	/**
	 * Compares two layout graphs by a value the engine assigns to them, chosen
	 * by the direction, with the arguments in reverse order.
	 */
	public int compare(Object o1, Object o2) {
		LayoutGraph graph1 = (LayoutGraph) o1;
		LayoutGraph graph2 = (LayoutGraph) o2;
		if (horizontalDirection) {
			return SortUtil.compare(BusRouting.horizontalExtent(engine, graph2), BusRouting.horizontalExtent(engine, graph1));
		} else {
			return SortUtil.compare(BusRouting.verticalExtent(engine, graph2), BusRouting.verticalExtent(engine, graph1));
		}
	}
}
