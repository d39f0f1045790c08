/*
 * Stores one edge's end points, relative to the node centres, and its absolute bends; points()
 * turns the ends absolute through the graph, so the path follows moved nodes.
 */
package app.layout;

import app.geom.Point;
import app.reflect.Edge;
import graph.geom.PointCursor;

import java.util.ArrayList;

/**
 * Edge layout that a {@link LayoutGraph} keeps for an edge: straight from centre to centre until
 * ends or bends are set.
 */
class DefaultEdgeLayout implements EdgeLayout {
    private final LayoutGraph graph;
    private final Edge edge;
    /**
     * Both ends start at the node centre, so a new edge runs from centre to centre.
     */
    private Point source = new Point(0, 0);
    private Point target = new Point(0, 0);
    private final ArrayList bends = new ArrayList();

    DefaultEdgeLayout(LayoutGraph graph, Edge edge) {
        this.graph = graph;
        this.edge = edge;
    }

    public PointCursor points() {
        // The path is built on a copy of the bends, so adding the ends leaves the stored list
        // unchanged.
        ArrayList path = new ArrayList(bends);
        path.add(0, graph.getSourcePoint(edge));
        path.add(graph.getTargetPoint(edge));
        return PointCursor.of(path);
    }

    public Point getSourcePoint() {
        return source;
    }

    public void setSourcePoint(Point p) {
        // Stores a copy rather than the caller's point.
        source = new Point(p.x, p.y);
    }

    public Point getTargetPoint() {
        return target;
    }

    public void setTargetPoint(Point p) {
        target = new Point(p.x, p.y);
    }

    public void clearPoints() {
        bends.clear();
    }

    public void addPoint(double x, double y) {
        bends.add(new Point(x, y));
    }
}
