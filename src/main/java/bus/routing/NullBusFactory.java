/*
 * Provides no routing data: every lookup of node, edge, port-label or edge-label information
 * returns null.
 */
package bus.routing;

import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.reflect.Edge;
import app.reflect.Node;

class NullBusFactory implements DataProvider {
	public BusElement getNodeInfo(Node node) {
		return null;
	}

	public EdgeInfo getEdgeInfo(Edge edge) {
		return null;
	}

	public HandleSource getPortData(NodeLabelLayout port) {
		return null;
	}

	public KeySource getBendData(EdgeLabel bend) {
		return null;
	}
}
