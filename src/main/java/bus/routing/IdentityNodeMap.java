package bus.routing;

import L.W.k;

/**
 * Maps every node to itself.
 */
class IdentityNodeMap extends k {
	private final O engine;

	IdentityNodeMap(O engine) {
		this.engine = engine;
	}

	public Object get(Object node) {
		return node;
	}
}
