package app.layout;

import app.geom.Point;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.ItemList;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives parallel edges, the edges between the same two nodes, parallel routes. The core lays out
 * the graph with one edge of each bundle, the leading edge; the others are hidden meanwhile and
 * then follow the leading edge's path at the line distance, to its left and right in turn.
 * Directed, only edges of the same direction are parallel. With joined ends all edges of a bundle
 * share the leading edge's end points and part from it at the join distance.
 */
public class ParallelEdgeStage extends LayoutStage {
    /**
     * Edge provider: getBool true for the edges that may be bundled; all edges when absent.
     */
    public static final Object SCOPE_KEY = "ParallelEdgeStage.SCOPE_KEY";

    /**
     * Edge provider: getBool true for an edge that leads its bundle; else the first edge does.
     */
    public static final Object MASTER_EDGE_KEY = "ParallelEdgeStage.MASTER_EDGE_KEY";

    private boolean directed;
    private boolean adaptiveLineDistance = true;
    private boolean joinEnds;
    private double lineDistance = 10;
    private double joinDistance = 20;
    private boolean adjustLeadingEdge = true;

    public boolean isDirected() {
        return directed;
    }

    public void setDirected(boolean directed) {
        this.directed = directed;
    }

    public boolean isAdaptiveLineDistance() {
        return adaptiveLineDistance;
    }

    /**
     * Adaptive, the line distance shrinks so that a bundle fits the smaller side of its end nodes.
     */
    public void setAdaptiveLineDistance(boolean adaptive) {
        this.adaptiveLineDistance = adaptive;
    }

    public boolean isJoinEnds() {
        return joinEnds;
    }

    public void setJoinEnds(boolean joinEnds) {
        this.joinEnds = joinEnds;
    }

    public double getLineDistance() {
        return lineDistance;
    }

    public void setLineDistance(double lineDistance) {
        this.lineDistance = lineDistance;
    }

    public double getJoinDistance() {
        return joinDistance;
    }

    public void setJoinDistance(double joinDistance) {
        this.joinDistance = joinDistance;
    }

    /**
     * Adjusted, the leading edge moves too, so that the bundle lies evenly around its old path.
     */
    public void setAdjustLeadingEdge(boolean adjust) {
        this.adjustLeadingEdge = adjust;
    }

    public void doLayout(LayoutGraph graph) {
        // Bundles are collected before anything is hidden, so the core then sees only one edge of
        // each bundle.
        ArrayList bundles = bundles(graph);
        for (Iterator it = bundles.iterator(); it.hasNext();) {
            ArrayList bundle = (ArrayList) it.next();
            // Index 0 is the leading edge, which stays visible for the core to route.
            for (int i = 1; i < bundle.size(); i++) {
                graph.hideEdge((Edge) bundle.get(i));
            }
        }
        doLayoutCore(graph);
        for (Iterator it = bundles.iterator(); it.hasNext();) {
            ArrayList bundle = (ArrayList) it.next();
            for (int i = 1; i < bundle.size(); i++) {
                // Followers are unhidden before routing, so they are back in the graph when their
                // points are set.
                graph.unhideEdge((Edge) bundle.get(i));
            }
            route(graph, bundle);
        }
    }

    /**
     * The bundles of two or more edges in scope, each with its leading edge first.
     */
    private ArrayList bundles(LayoutGraph graph) {
        DataProvider scope = graph.getDataProvider(SCOPE_KEY);
        DataProvider masters = graph.getDataProvider(MASTER_EDGE_KEY);
        // Insertion order keeps bundles in the order their first edge appears, so routing follows
        // graph order.
        Map byEnds = new LinkedHashMap();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            // Loops are never bundled; without a scope provider every other edge is in scope.
            if (e.isLoop() || scope != null && !scope.getBool(e)) {
                continue;
            }
            // Undirected, the ends are ordered by node index, so A to B and B to A share a key;
            // directed, opposite edges form separate bundles.
            boolean forward = directed || e.source().index() < e.target().index();
            // Lists compare by their elements, so all edges between the same two nodes find the
            // same bundle.
            Object ends = forward ? Arrays.asList(e.source(), e.target()) : Arrays.asList(e.target(), e.source());
            ArrayList bundle = (ArrayList) byEnds.get(ends);
            if (bundle == null) {
                bundle = new ArrayList();
                byEnds.put(ends, bundle);
            }
            // A marked edge goes to the front; with several marked, the last one met leads.
            if (masters != null && masters.getBool(e)) {
                bundle.add(0, e);
            } else {
                bundle.add(e);
            }
        }
        ArrayList bundles = new ArrayList();
        for (Iterator it = byEnds.values().iterator(); it.hasNext();) {
            ArrayList bundle = (ArrayList) it.next();
            // A lone edge has nothing to follow; it is neither hidden nor rerouted.
            if (bundle.size() > 1) {
                bundles.add(bundle);
            }
        }
        return bundles;
    }

    /**
     * Routes the edges of the bundle along the path of its leading edge.
     */
    private void route(LayoutGraph graph, ArrayList bundle) {
        Edge master = (Edge) bundle.get(0);
        Point[] path = (Point[]) graph.getPoints(master).toArray(new Point[0]);
        int n = bundle.size();
        double distance = lineDistance;
        // Example: line distance 10, end nodes 30x40 and 60x20, four edges: min(10, min(30, 20) /
        // 4) gives 5.
        if (adaptiveLineDistance) {
            distance = Math.min(distance, Math.min(side(graph, master.source()), side(graph, master.target())) / n);
        }
        Point[] base = path;
        // The leading edge's path is copied, so moving its ends here leaves its own points as they
        // were.
        if (joinEnds) {
            base = new Point[path.length];
            System.arraycopy(path, 0, base, 0, path.length);
            // Each end moves towards its neighbour point; the shifted copies start from there and
            // part from the shared ends.
            base[0] = along(path[0], path[1], joinDistance);
            base[path.length - 1] = along(path[path.length - 1], path[path.length - 2], joinDistance);
        }
        // Adjusted, the leading edge is rerouted too; otherwise it keeps its path and the others
        // start at index 1.
        for (int i = adjustLeadingEdge ? 0 : 1; i < n; i++) {
            // Distance 5 and four edges: adjusted gives -7.5, -2.5, 2.5, 7.5; otherwise integer
            // division gives 5, -5, 10 for edges 1 to 3.
            double offset = adjustLeadingEdge ? (i - (n - 1) / 2.0) * distance : (i + 1) / 2 * (i % 2 == 1 ? distance : -distance);
            Point[] route = shift(base, offset);
            // Joined, every edge keeps the leading edge's end points and all shifted points become
            // bends; otherwise the shifted ends are the ends.
            Point source = joinEnds ? path[0] : route[0];
            Point target = joinEnds ? path[path.length - 1] : route[route.length - 1];
            List bends = new ArrayList(Arrays.asList(route).subList(joinEnds ? 0 : 1, joinEnds ? route.length : route.length - 1));
            Edge e = (Edge) bundle.get(i);
            // An edge running against the leading edge gets its ends swapped and bends reversed,
            // so its route starts at its own source.
            if (e.source() != master.source()) {
                Point swap = source;
                source = target;
                target = swap;
                Collections.reverse(bends);
            }
            ItemList cells = new ItemList();
            cells.addAll(bends);
            graph.setSourcePoint(e, source);
            graph.setTargetPoint(e, target);
            graph.setPoints(e, cells);
        }
    }

    /**
     * The smaller side of the node.
     */
    private static double side(LayoutGraph graph, Node v) {
        return Math.min(graph.getWidth(v), graph.getHeight(v));
    }

    /**
     * The point at the distance from p towards q, at most halfway.
     */
    private static Point along(Point p, Point q, double distance) {
        double length = Point.distance(p, q);
        // A zero-length segment gives p itself; the halfway cap keeps both moved ends of a single
        // segment from crossing. Example: p (0, 0), q (30, 0), distance 20: t is 15 / 30, giving
        // (15, 0).
        double t = length == 0 ? 0 : Math.min(distance, length / 2) / length;
        return new Point(p.x + t * (q.x - p.x), p.y + t * (q.y - p.y));
    }

    /**
     * The path moved sideways by the offset, to the left of its direction on the screen for a
     * positive offset. Each point moves to where the moved segments beside it meet.
     */
    private static Point[] shift(Point[] path, double offset) {
        int last = path.length - 1;
        double[] nx = new double[last];
        double[] ny = new double[last];
        // Unit normal (dy, -dx) / length: a segment running right gets (0, -1), upwards on a
        // screen whose y grows downwards.
        for (int i = 0; i < last; i++) {
            double dx = path[i + 1].x - path[i].x;
            double dy = path[i + 1].y - path[i].y;
            double length = Math.sqrt(dx * dx + dy * dy);
            // A zero-length segment keeps a zero normal and moves nothing by itself.
            if (length > 0) {
                nx[i] = dy / length;
                ny[i] = -dx / length;
            }
        }
        Point[] shifted = new Point[path.length];
        for (int i = 0; i <= last; i++) {
            // Both end points use only their one segment: before and after are then the same
            // index.
            int before = Math.max(i - 1, 0);
            int after = Math.min(i, last - 1);
            // The sum of the neighbouring normals points along the corner's bisector; dividing by
            // its dot with a normal keeps the point at the offset from both moved segments.
            // Example: a right angle with normals (0, -1) and (1, 0) gives (1, -1) and dot 1.
            double mx = nx[before] + nx[after];
            double my = ny[before] + ny[after];
            double dot = mx * nx[before] + my * ny[before];
            // A dot near zero or below means a turn back on itself or zero normals; the segment
            // before then decides alone.
            if (dot < 1e-9) {
                mx = nx[before];
                my = ny[before];
                dot = 1;
            }
            shifted[i] = new Point(path[i].x + mx * offset / dot, path[i].y + my * offset / dot);
        }
        return shifted;
    }
}
