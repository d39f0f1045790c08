package bus.routing;

import L.J.LB;
import L.W.W0;

import java.util.Comparator;

/**
 * Orders layouts by one of two engine values depending on the direction, larger first, since the
 * arguments are swapped.
 */
class BusOrderComparator implements Comparator {
	private final boolean horizontalDirection;

	private final O engine;

	BusOrderComparator(O engine, boolean dir) {
		this.engine = engine;
		horizontalDirection = dir;
	}

	/**
	 * Compares two layout graphs by a value the engine assigns to them, chosen
	 * by the direction, with the arguments in reverse order.
	 */
	public int compare(Object o1, Object o2) {
		LB labelElem1 = (LB) o1;
		LB labelElem2 = (LB) o2;
		if (horizontalDirection) {
			return W0.W(O.L(engine, labelElem2), O.L(engine, labelElem1));
		} else {
			return W0.W(O.W(engine, labelElem2), O.W(engine, labelElem1));
		}
	}
}
