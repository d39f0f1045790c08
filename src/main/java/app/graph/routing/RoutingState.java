package app.graph.routing;

import app.graph.layout.support.AbstractEdgeRouter;
import app.reflect.Edge;
import app.reflect.Graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The faces of an embedded graph. Each edge is paired with an opposite edge that runs the other
 * way; the order of the out-edges at each node is the order around it. One edge of a pair may be
 * hidden: its state is read through its opposite.
 */
public class RoutingState {
    /**
     * The routes built so far, in order.
     */
    public final RouteOrdering routes = new RouteOrdering();
    private final Graph graph;
    private final HashMap routeOf = new HashMap();
    private final HashMap opposite = new HashMap();
    private final HashSet hidden = new HashSet();
    private final ArrayList listeners = new ArrayList();
    private AbstractEdgeRouter router;

    public RoutingState(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public void setRouter(AbstractEdgeRouter router) {
        this.router = router;
    }

    public boolean isHidden(Edge e) {
        return hidden.contains(e);
    }

    public void setHidden(Edge e, boolean hide) {
        if (hide) {
            hidden.add(e);
        } else {
            hidden.remove(e);
        }
    }

    public Route getRoute(Edge e) {
        return (Route) routeOf.get(e);
    }

    public void setRoute(Edge e, Route route) {
        routeOf.put(e, route);
    }

    public Edge getOpposite(Edge e) {
        return (Edge) opposite.get(e);
    }

    /**
     * Makes e and f each other's opposite.
     */
    public void setOpposite(Edge e, Edge f) {
        // Stored both ways, so getOpposite works from either edge.
        opposite.put(e, f);
        opposite.put(f, e);
    }

    /**
     * Marks e as the hidden edge of its pair.
     */
    public void markMirror(Edge e) {
        // The same as setHidden(e, true).
        setHidden(e, true);
    }

    public RouteOrdering getOrdering() {
        return routes;
    }

    public void addListener(RouteListener listener) {
        listeners.add(listener);
    }

    /**
     * Builds the route of the face that e starts: after each edge comes the out-edge that follows
     * its opposite at its target. Each edge met is marked in visited (by index) and gets the route.
     */
    public Route buildRoute(Edge e, RouteListener listener, boolean[] visited) {
        // Every edge met must have an opposite, and visited must be long enough for each edge
        // index.
        Route route = new Route();
        Edge d = e;
        do {
            route.add(d);
            visited[d.index()] = true;
            setRoute(d, route);
            // The opposite starts at d's target, so its next out-edge is the next edge around that
            // node.
            Edge next = getOpposite(d).nextOutEdge();
            // Past the last out-edge the order wraps to the first, making the order around each
            // node cyclic.
            d = next != null ? next : d.target().firstOutEdge();
        } while (d != e);
        // Each call adds a new route, so a face built twice is listed twice.
        routes.add(route);
        return route;
    }
}
