package bus.routing;

import L.J.SA;
import L.J.SG;
import app.reflect.Node;
import app.reflect.Edge;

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

	public HandleSource getPortData(SA pre) {
		return null;
	}

	public KeySource getBendData(SG pre) {
		return null;
	}
}
