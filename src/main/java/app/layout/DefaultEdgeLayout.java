package app.layout;

import app.geom.Point;
import app.geom.Size;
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
    private Size source = new Size(0, 0);
    private Size target = new Size(0, 0);
    private final ArrayList bends = new ArrayList();

    DefaultEdgeLayout(LayoutGraph graph, Edge edge) {
        this.graph = graph;
        this.edge = edge;
    }

    public PointCursor points() {
        ArrayList path = new ArrayList(bends);
        path.add(0, graph.getSourcePoint(edge));
        path.add(graph.getTargetPoint(edge));
        return PointCursor.of(path);
    }

    public Size getSourcePoint() {
        return source;
    }

    public void setSourcePoint(Point p) {
        source = new Size(p.x, p.y);
    }

    public Size getTargetPoint() {
        return target;
    }

    public void setTargetPoint(Point p) {
        target = new Size(p.x, p.y);
    }

    public void clearPoints() {
        bends.clear();
    }

    public void addPoint(double x, double y) {
        bends.add(new Size(x, y));
    }
}
