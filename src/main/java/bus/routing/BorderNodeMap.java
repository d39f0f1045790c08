/*
 * Maps each node to an identifier. The border dummy maps to itself. Other nodes go through the
 * given provider when one is set, and otherwise map to themselves.
 */
package bus.routing;

import app.reflect.Node;
import app.util.Mapper;

class BorderNodeMap extends Mapper {
	private final Node borderDummy;

	private final app.reflect.DataProvider origNodeToIdDP;

	private final BusRouting engine;

	BorderNodeMap(BusRouting engine, Node borderDummy, app.reflect.DataProvider origNodeToIdDP) {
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
