/*
 * Declares one factory method that builds a Route for an edge view.
 */
package app.graph;

import app.geom.Route;

public interface RouteFactory
{
    Route createRoute(final EdgeView edgeRealizer);
}
