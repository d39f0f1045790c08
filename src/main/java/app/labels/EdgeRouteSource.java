package app.labels;

import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.RouteSource;
import app.reflect.Edge;

/**
 * The route is either given as a box, which marks it fixed, or derived from the segment on first
 * request and then cached.
 */
class EdgeRouteSource implements RouteSource {
    private Edge node;
    private LineSegment edge;
    private Rect route;
    private boolean fixedRoute;
    
    EdgeRouteSource(Edge node, LineSegment route) {
        this.node = node;
        this.edge = route;
    }
    
    EdgeRouteSource(Edge node, Rect box) {
        this.node = node;
        this.route = box;
        fixedRoute = true;
    }

    Edge getNode() {
        return node;
    }
    boolean isFixedRoute() {
        return fixedRoute;
    }
    
    public Rect getRoute() {
        if (route == null) {
            route = RouteGeometry.boundsOf(edge);
        }
        return route;
    }
}
