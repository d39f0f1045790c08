/*
 * Maps each node to its parent. The border dummy has no parent and maps to null. Other nodes take
 * the provider's parent, falling back to the border dummy when no provider is set or the provider
 * returns null.
 */
package bus.routing;

import app.reflect.Node;
import app.util.Mapper;

class ParentNodeMap extends Mapper {
	private final Node borderDummy;

	private final app.reflect.DataProvider origNodeToParentId;

	private final BusRouting engine;

	ParentNodeMap(BusRouting engine, Node borderDummy, app.reflect.DataProvider origNodeToParentId) {
		this.engine = engine;
		this.borderDummy = borderDummy;
		this.origNodeToParentId = origNodeToParentId;
	}

	public Object get(Object node) {
		if (node == borderDummy) {
			return null;
		}
		if (origNodeToParentId != null) {
			Object parentNode = origNodeToParentId.get(node);
			return (parentNode == null) ? borderDummy : parentNode;
		}
		return borderDummy;
	}
}
