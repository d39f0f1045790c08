package app.graph.routing;

import java.util.ArrayList;

/**
 * Routes in the order they were built.
 */
public class RouteOrdering extends ArrayList {
}
