/*
 * Hooks for the routing steps that create bus, source and target nodes and connect them with
 * edges. Each hook gets the DataMapper that creates graph elements and looks up the original
 * elements.
 */
package bus.routing;

import app.reflect.Edge;
import app.reflect.Node;

public interface BusLayoutStrategy {
	public Edge routeEdge(DataMapper context, Node source, Node target, Object dummyElem, boolean isSource);

	public Node createBusNode(DataMapper context, app.reflect.ItemList members, Object originalDummy);

	public Node createSourceNode(DataMapper context, Object original);

	public Node createTargetNode(DataMapper context, Object originalDummy);

	public Edge routeEdgeBetween(DataMapper context, Node source, Node target, Object originalDummy);

	public Edge routeExistingEdge(DataMapper context, Node sourceNode, Node targetNode, Object originalEdge, Object originalDummy);
}
