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

	BusOrderComparator(BusRouting engine, boolean dir) {
		this.engine = engine;
		horizontalDirection = dir;
	}

	/**
	 * Compares two layout graphs by a value the engine assigns to them, chosen
	 * by the direction, with the arguments in reverse order.
	 */
	public int compare(Object o1, Object o2) {
		LayoutGraph labelElem1 = (LayoutGraph) o1;
		LayoutGraph labelElem2 = (LayoutGraph) o2;
		if (horizontalDirection) {
			return SortUtil.compare(BusRouting.horizontalExtent(engine, labelElem2), BusRouting.horizontalExtent(engine, labelElem1));
		} else {
			return SortUtil.compare(BusRouting.verticalExtent(engine, labelElem2), BusRouting.verticalExtent(engine, labelElem1));
		}
	}
}
