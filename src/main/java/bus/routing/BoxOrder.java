package bus.routing;

/**
 * Orders boxes by their area.
 */
class BoxOrder {
	static double sortKey(L.e.r box) {
		return box.L() * box.W_4();
	}
}
