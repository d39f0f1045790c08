package app.layout;

import app.geom.Point;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;

/**
 * Gives edges the port constraints that their current drawing shows.
 */
public class PortConstraintConfigurator {
    /**
     * Sets for each edge of the cursor a constraint in each map: the side of the end node at which
     * the end segment leaves it, strong as asked.
     */
    public void configureFromSketch(LayoutGraph graph, EdgeCursor edges, EdgeMap sourceMap, boolean sourceStrong,
            EdgeMap targetMap, boolean targetStrong) {
        for (; edges.ok(); edges.next()) {
            Edge e = edges.edge();
            // The first and last points are taken as the end points, so each edge needs at least
            // two points.
            Object[] points = graph.getPoints(e).toArray();
            int n = points.length;
            sourceMap.set(e, PortConstraint.create(sideOf((Point) points[0], (Point) points[1]), sourceStrong));
            // The target side is read from the target end backwards, towards the point before it.
            targetMap.set(e, PortConstraint.create(sideOf((Point) points[n - 1], (Point) points[n - 2]), targetStrong));
        }
    }

    /**
     * The side towards which the segment runs from its end point p: the larger of the two
     * distances decides, and a segment of length 0 gives any side.
     */
    private static byte sideOf(Point p, Point next) {
        double dx = next.x - p.x;
        double dy = next.y - p.y;
        if (dx == 0 && dy == 0) {
            return 0;
        }
        // A tie between the distances goes to north or south.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? (byte) 4 : (byte) 8;
        }
        // Y grows downwards here: (0, 0) towards (3, -5) gives 1, north.
        return dy > 0 ? (byte) 2 : (byte) 1;
    }
}
