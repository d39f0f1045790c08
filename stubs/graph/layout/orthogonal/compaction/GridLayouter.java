package graph.layout.orthogonal.compaction;

import app.geom.Point;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import graph.layout.split.SplitGraph;

/**
 * Stand-in for the grid step of an orthogonal layout engine, not the engine itself. It looks for
 * no good grid embedding: it moves the centre of each node to the nearest point of a grid laid
 * through the source of the splitter's root edge, and routes each edge from centre to centre,
 * first horizontally and then vertically, so with one bend at most. It takes the edge weights
 * and does not use them.
 */
public class GridLayouter {
    protected Context context;
    protected LayoutGraph layoutGraph;
    private double gridSpacing;

    /**
     * The layout runs on the graph itself, which the splitter has split.
     */
    public void setContext(LayoutGraph graph, Object splitter, double gridSpacing) {
        this.context = new Context(graph, splitter);
        this.layoutGraph = graph;
        this.gridSpacing = gridSpacing;
    }

    public void setEdgeWeights(DataProvider weights) {
    }

    public void layout() {
        LayoutGraph graph = context.getGraph();
        double x0 = 0;
        double y0 = 0;
        if (context.getSplitter() instanceof SplitGraph && ((SplitGraph) context.getSplitter()).getRoot() != null) {
            Node v = ((SplitGraph) context.getSplitter()).getRoot().source();
            x0 = graph.getX(v) + graph.getWidth(v) / 2;
            y0 = graph.getCenterY(v);
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node v = nc.node();
            double x = snap(graph.getX(v) + graph.getWidth(v) / 2, x0);
            double y = snap(graph.getCenterY(v), y0);
            graph.setLocation(v, x - graph.getWidth(v) / 2, y - graph.getHeight(v) / 2);
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            EdgeLayout layout = graph.getEdgeLayout(e);
            layout.setSourcePoint(new Point(0, 0));
            layout.setTargetPoint(new Point(0, 0));
            layout.clearPoints();
            Point s = graph.getSourcePoint(e);
            Point t = graph.getTargetPoint(e);
            if (s.x != t.x && s.y != t.y) {
                layout.addPoint(t.x, s.y);
            }
        }
    }

    private double snap(double value, double origin) {
        return origin + Math.round((value - origin) / gridSpacing) * gridSpacing;
    }

    /**
     * What the layout runs on: the graph, its splitter, and the layout edge of each edge, which
     * here is the edge itself.
     */
    public static class Context {
        private final LayoutGraph graph;
        private final Object splitter;

        Context(LayoutGraph graph, Object splitter) {
            this.graph = graph;
            this.splitter = splitter;
        }

        public LayoutGraph getGraph() {
            return graph;
        }

        public Object getSplitter() {
            return splitter;
        }

        public Edge getLayoutEdge(Edge edge) {
            return edge;
        }
    }
}
