package bus.routing;

import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Every factory method returns null, so callers must handle a null element, adapter, handle or
 * key.
 */
class NullBusFactory implements DataProvider {
	public BusElement getNodeInfo(Node pre) {
		return null;
	}

	public NodeInfo getEdgeInfo(Edge pre) {
		return null;
	}

	public HandleSource getPortData(NodeLabelLayout pre) {
		return null;
	}

	public KeySource getBendData(EdgeLabel pre) {
		return null;
	}
}
