package bus.routing;

import L.j.b;
import L.j.w;

/**
 * Callbacks that create bus, source and target nodes and the edges between them; implementations
 * decide sizes and directions.
 */
public interface BusLayoutStrategy {
	public w routeEdge(DataMapper context, b source, b target, Object dummyElem, boolean isSource);

	public b createBusNode(DataMapper context, L.j.L_2 members, Object originalDummy);

	public b createSourceNode(DataMapper context, Object original);

	public b createTargetNode(DataMapper context, Object originalDummy);

	public w routeEdgeBetween(DataMapper context, b source, b target, Object originalDummy);

	public w routeExistingEdge(DataMapper context, b sourceNode, b targetNode, Object originalEdge, Object originalDummy);
}
