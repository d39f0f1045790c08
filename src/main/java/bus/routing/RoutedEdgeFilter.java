/*
 * Reads true for an edge exactly when it is in the given set of edges to route. Later changes to
 * that set show through, because the set is kept rather than copied.
 */
package bus.routing;

import app.util.Mapper;

import java.util.HashSet;

class RoutedEdgeFilter extends Mapper {
	private final HashSet edgesToRoute;

	private final BusRouting engine;

	RoutedEdgeFilter(BusRouting engine, HashSet edgesToRoute) {
		this.engine = engine;
		this.edgesToRoute = edgesToRoute;
	}

	public boolean getBool(Object edge) {
		return edgesToRoute.contains(edge);
	}
}
