package app.graph.routing;

/**
 * Listens to the routes of a {@link RoutingState}.
 */
public interface RouteListener {
}
