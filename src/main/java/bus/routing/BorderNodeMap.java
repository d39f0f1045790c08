package bus.routing;

import L.W.k;
import L.j.b;

/**
 * The border dummy maps to itself; other nodes map through the given map, or to themselves when
 * there is none.
 */
class BorderNodeMap extends k {
	private final b borderDummy;

	private final L.j.J origNodeToIdDP;

	private final BusRouting engine;

	BorderNodeMap(BusRouting engine, b borderDummy, L.j.J origNodeToIdDP) {
		this.engine = engine;
		this.borderDummy = borderDummy;
		this.origNodeToIdDP = origNodeToIdDP;
	}

	public Object get(Object node) {
		if (node == borderDummy) {
			return borderDummy;
		}
		if (origNodeToIdDP != null) {
			return origNodeToIdDP.get(node);
		}
		return node;
	}
}
