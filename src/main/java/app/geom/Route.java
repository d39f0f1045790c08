package app.geom;

/**
 * The route of an edge, as a route factory creates it.
 */
public interface Route {
}
