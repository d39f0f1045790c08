/*
 * Maps every node to itself and never uses the engine it is given.
 */
package bus.routing;

import app.util.Mapper;

class IdentityNodeMap extends Mapper {
	private final BusRouting engine;

	IdentityNodeMap(BusRouting engine) {
		this.engine = engine;
	}

	public Object get(Object node) {
		return node;
	}
}
