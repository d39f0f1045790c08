package graph.layout.orthogonal.compaction;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import graph.geom.PointCursor;
import graph.layout.orthogonal.shape.Direction;
import graph.layout.orthogonal.shape.DistanceConstraint;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for the compaction step of an orthogonal layout engine, not the engine itself. Its
 * representation is the routed graph as it is, one dart an edge and no dummy edges; it keeps no
 * edge spaces and only applies the distance constraints: where two nodes are too close, every
 * node and bend at or beyond the farther one moves away by the missing distance, as if grid
 * columns or rows were put in.
 */
public class ShapeCompactor {
    protected LayoutGraph graph;
    protected double gridSpacing;
    protected Representation representation;

    public void setGraph(LayoutGraph graph, double gridSpacing) {
        this.graph = graph;
        this.gridSpacing = gridSpacing;
        this.representation = new Representation(graph);
    }

    public void execute() {
        for (Iterator it = representation.constraints.iterator(); it.hasNext();) {
            DistanceConstraint c = (DistanceConstraint) it.next();
            boolean horizontal = c.direction == Direction.UP || c.direction == Direction.DOWN;
            double a = coordinate(c.source, horizontal);
            double b = coordinate(c.target, horizontal);
            double missing = c.distance * gridSpacing - Math.abs(a - b);
            if (missing > 0) {
                moveFrom(Math.max(a, b), missing, horizontal);
            }
        }
    }

    private double coordinate(Node v, boolean horizontal) {
        return horizontal ? graph.getX(v) + graph.getWidth(v) / 2 : graph.getCenterY(v);
    }

    private void moveFrom(double from, double delta, boolean horizontal) {
        double dx = horizontal ? delta : 0;
        double dy = horizontal ? 0 : delta;
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            ItemList bends = new ItemList();
            for (Iterator it = graph.getBends(ec.edge()).iterator(); it.hasNext();) {
                Point p = (Point) it.next();
                boolean beyond = (horizontal ? p.x : p.y) >= from;
                bends.add(beyond ? new Point(p.x + dx, p.y + dy) : p);
            }
            graph.setPoints(ec.edge(), bends);
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (coordinate(nc.node(), horizontal) >= from) {
                graph.setLocation(nc.node(), graph.getX(nc.node()) + dx, graph.getY(nc.node()) + dy);
            }
        }
    }

    /**
     * The orthogonal shape of the routed graph.
     */
    public static class Representation {
        private final LayoutGraph graph;
        final ArrayList constraints = new ArrayList();

        Representation(LayoutGraph graph) {
            this.graph = graph;
        }

        public boolean isDummy(Edge edge) {
            return false;
        }

        /**
         * The direction of the edge's first segment, null for a segment of no length.
         */
        public Direction getDirection(Edge edge) {
            PointCursor pc = graph.getEdgeLayout(edge).points();
            Point p = pc.point();
            pc.next();
            double dx = pc.point().getX() - p.getX();
            double dy = pc.point().getY() - p.getY();
            if (dx != 0) {
                return dx > 0 ? Direction.RIGHT : Direction.LEFT;
            }
            if (dy != 0) {
                return dy > 0 ? Direction.DOWN : Direction.UP;
            }
            return null;
        }

        public void setLeftSpace(Edge edge, int space) {
        }

        public void setRightSpace(Edge edge, int space) {
        }

        public Edge getReverseEdge(Edge edge) {
            return edge;
        }

        public void addConstraint(DistanceConstraint constraint) {
            constraints.add(constraint);
        }
    }
}
