/*
 * Supplies a route rectangle for an edge, either given directly as a box or derived from a
 * segment.
 */
package app.labels;

import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.RouteSource;
import app.reflect.Edge;

class EdgeRouteSource implements RouteSource {
    private Edge edge;
    private LineSegment segment;
    private Rect route;
    private boolean fixedRoute;
    
    EdgeRouteSource(Edge edge, LineSegment segment) {
        this.edge = edge;
        this.segment = segment;
    }
    
    EdgeRouteSource(Edge edge, Rect box) {
        this.edge = edge;
        this.route = box;
        // Only sources built from a box report a fixed route.
        fixedRoute = true;
    }

    Edge getEdge() {
        return edge;
    }
    boolean isFixedRoute() {
        return fixedRoute;
    }
    
    /**
     * For segment sources the bounds are computed once and then cached.
     */
    public Rect getRoute() {
        if (route == null) {
            route = RouteGeometry.boundsOf(segment);
        }
        return route;
    }
}
