package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reflect.Node;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EdgeRouterTest {
    /**
     * Nodes centred at (20, 20) and (220, 120); the bends (100, 40) and (150, 120).
     */
    @Test
    public void routesDirectOrthogonalAndSmooth() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setLocation(a, 0, 0);
        graph.setSize(a, 40, 40);
        Node b = graph.createNode();
        graph.setLocation(b, 200, 100);
        graph.setSize(b, 40, 40);
        EdgeView edge = graph.getEdgeRealizer(graph.createEdge(a, b));
        edge.addPoint(100, 40);
        edge.addPoint(150, 120);
        EdgeRouter router = new EdgeRouter();
        Point2D s = new Point2D.Double();
        Point2D t = new Point2D.Double();

        GeneralPath path = new GeneralPath();
        assertEquals(SegmentRouting.ORTHOGONAL, router.calculate(edge, edge.getPoint(), path, s, t));
        // across at y 20 to x 80 (0.75 of the way to the bend), down, across; the same to the next
        List points = segments(path, PathIterator.SEG_LINETO);
        assertEquals(8, points.size());
        assertEquals(new Point2D.Double(40, 20), points.get(0));
        // 80 is 0.75 of the way from a's centre x 20 to the bend at x 100: 20 + 0.75 * 80.
        assertEquals(new Point2D.Double(80, 20), points.get(1));
        assertEquals(new Point2D.Double(80, 40), points.get(2));
        // 137.5 is 0.75 of the way from the bend at x 100 to the next at x 150: 100 + 0.75 * 50.
        assertEquals(new Point2D.Double(137.5, 40), points.get(4));
        // the last line stops 10 units before the arrow's tip at the target's border
        assertEquals(new Point2D.Double(190, 120), points.get(7));
        // s is where the route leaves a: its right border (x 40) at the height of its centre.
        assertEquals(new Point2D.Double(40, 20), s);
        // t is the arrow's tip on b's left border, 10 beyond the last line's end at x 190.
        assertEquals(new Point2D.Double(200, 120), t);

        router.setOrthogonal(false);
        path = new GeneralPath();
        assertEquals(SegmentRouting.SMOOTH, router.calculate(edge, edge.getPoint(), path, s, t));
        // the start and a curve round each bend
        assertEquals(3, segments(path, PathIterator.SEG_QUADTO).size());

        // With the bends gone, calculate reports DIRECT.
        edge.clearPoints();
        path = new GeneralPath();
        assertEquals(SegmentRouting.DIRECT, router.calculate(edge, edge.getPoint(), path, s, t));
        points = segments(path, PathIterator.SEG_LINETO);
        assertEquals(2, points.size());
        // Without bends the line joins the centres (20, 20) and (220, 120) with slope 0.5, so it
        // crosses the borders at x 40, y 20 + 0.5 * 20 = 30 and at x 200, y 120 - 0.5 * 20 = 110.
        assertEquals(new Point2D.Double(40, 30), s);
        assertEquals(new Point2D.Double(200, 110), t);
    }

    /**
     * The point the path starts at and the end points of its segments of the given type.
     */
    private static List segments(GeneralPath path, int type) {
        List points = new ArrayList();
        // Six slots is the most a PathIterator segment fills: the three points of a cubic.
        double[] c = new double[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            int segment = it.currentSegment(c);
            // A move is kept as well, so each list starts with the path's first point.
            if (segment == PathIterator.SEG_MOVETO || segment == type) {
                points.add(new Point2D.Double(c[0], c[1]));
            }
        }
        return points;
    }
}
