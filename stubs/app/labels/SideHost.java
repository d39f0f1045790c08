package app.labels;

import app.geom.Point;
import app.geom.Rect;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;

/**
 * Stand-in for the edge layout engine that {@link LabelLayouter} runs on the chosen edges by
 * default, not the engine itself. It routes nothing: it moves each end of a marked edge onto the
 * side of its node that its port constraint names and keeps the bends. Its state is the data it
 * was registered with.
 */
class SideHost implements LayoutHost {
    private LabelPlacementData data;

    public void register(LabelPlacementData data) {
        this.data = data;
    }

    public Object getState() {
        return data;
    }

    public void layout(LabelPlacementData data, EdgeMap marked) {
        LayoutGraph graph = data.graph;
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            if (!marked.getBool(e)) {
                continue;
            }
            PortConstraint constraint = PortConstraint.sourceSide(graph, e);
            if (constraint != null) {
                graph.setSourcePoint(e, onSide(graph.rectOf(e.source()), graph.getSourcePoint(e), constraint));
            }
            constraint = PortConstraint.targetSide(graph, e);
            if (constraint != null) {
                graph.setTargetPoint(e, onSide(graph.rectOf(e.target()), graph.getTargetPoint(e), constraint));
            }
        }
    }

    /**
     * The point on the constraint's side of the node box: a strong constraint keeps the point's
     * place along the side, a weak one takes the middle of the side. Any other side keeps the point.
     */
    private static Point onSide(Rect r, Point point, PortConstraint constraint) {
        double x = constraint.isStrong() ? Math.max(r.x, Math.min(point.x, r.x + r.width)) : r.x + r.width / 2;
        double y = constraint.isStrong() ? Math.max(r.y, Math.min(point.y, r.y + r.height)) : r.y + r.height / 2;
        switch (constraint.getSide()) {
            case 1:
                return new Point(x, r.y);
            case 2:
                return new Point(x, r.y + r.height);
            case 4:
                return new Point(r.x + r.width, y);
            case 8:
                return new Point(r.x, y);
            default:
                return point;
        }
    }
}
