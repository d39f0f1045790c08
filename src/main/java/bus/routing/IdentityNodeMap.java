package bus.routing;

import L.W.k;

/**
 * Maps every node to itself.
 */
class IdentityNodeMap extends k {
	private final BusRouting engine;

	IdentityNodeMap(BusRouting engine) {
		this.engine = engine;
	}

	public Object get(Object node) {
		return node;
	}
}
