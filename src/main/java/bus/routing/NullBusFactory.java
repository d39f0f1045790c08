package bus.routing;

import L.J.SA;
import L.J.SG;
import L.j.b;
import L.j.w;

/**
 * Every factory method returns null, so callers must handle a null element, adapter, handle or
 * key.
 */
class NullBusFactory implements DataProvider {
	public BusElement getNodeInfo(b pre) {
		return null;
	}

	public NodeInfo getEdgeInfo(w pre) {
		return null;
	}

	public HandleSource getPortData(SA pre) {
		return null;
	}

	public KeySource getBendData(SG pre) {
		return null;
	}
}
