package bus.routing;

import L.j.b;
import L.j.w;

/**
 * Callbacks that create bus, source and target nodes and the edges between them; implementations
 * decide sizes and directions.
 */
public interface BusLayoutStrategy {
	public w routeEdge(e context, b source, b target, Object dummyElem, boolean isSource);

	public b createBusNode(e context, L.j.L_2 members, Object originalDummy);

	public b createSourceNode(e context, Object original);

	public b createTargetNode(e context, Object originalDummy);

	public w routeEdgeBetween(e context, b source, b target, Object originalDummy);

	public w routeExistingEdge(e context, b sourceNode, b targetNode, Object originalEdge, Object originalDummy);
}
