/*
 * Checks how LayoutGraph keeps edge points as nodes move and bends change, and how bounding boxes
 * are taken over nodes and bends. Every test uses the same two-node, one-edge fixture, built new
 * for each test.
 */
package app.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.geom.Point;
import app.reflect.Edge;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeList;

import java.awt.Rectangle;

import org.junit.Test;

public class LayoutGraphTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Edge ab = graph.createEdge(a, b);

    /**
     * Flattens the points into x,y pairs in list order so whole paths can be compared at once.
     */
    private static double[] coordinates(NodeList points) {
        Object[] p = points.toArray();
        double[] xy = new double[2 * p.length];
        for (int i = 0; i < p.length; i++) {
            xy[2 * i] = ((Point) p[i]).x;
            xy[2 * i + 1] = ((Point) p[i]).y;
        }
        return xy;
    }

    @Test
    public void edgeEndsMoveWithTheirNodesAndBendsStayPut() {
        graph.setSize(a, 20, 10);
        graph.setSize(b, 10, 10);
        graph.setLocation(b, 100, 50);
        // With no points set, both ends sit at node centres: a is 20 by 10 at the origin, centre
        // (10,5); b is 10 by 10 at (100,50), centre (105,55).
        assertArrayEquals(new double[] {10, 5, 105, 55}, coordinates(graph.getPoints(ab)), 0);

        graph.setSourcePoint(ab, new Point(20, 5));
        ItemList bends = new ItemList();
        bends.add(new Point(60, 5));
        bends.add(new Point(60, 55));
        graph.setPoints(ab, bends);
        // Moving a up by 5 takes the source from (20,5) to (20,0), so the end keeps its offset
        // from the node; moving b right by 10 takes the target to (115,55).
        graph.setLocation(a, 0, -5);
        graph.setLocation(b, 110, 50);
        // the source end keeps its place at the right side of a, the target end stays at b's centre
        assertArrayEquals(new double[] {20, 0, 60, 5, 60, 55, 115, 55}, coordinates(graph.getPoints(ab)), 0);
        assertEquals(2, graph.getBends(ab).size());
        // The path runs from (20,0) to (60,5), which is hypot(40,5), then 50 down to (60,55), then
        // 55 across to (115,55).
        assertEquals(Math.hypot(40, 5) + 50 + 55, LayoutTools.getPath(graph, ab).length(), 1e-9);

        // Clearing bends at node b also removes the bends of ab, which ends at b.
        graph.clearBends(b);
        assertArrayEquals(new double[] {20, 0, 115, 55}, coordinates(graph.getPoints(ab)), 0);
    }

    @Test
    public void boundingBoxHoldsNodesAndBends() {
        assertEquals(new Rectangle(), new LayoutGraph().getBoundingBox());
        graph.setSize(a, 20, 10);
        graph.setLocation(b, 100, 50);
        graph.setSize(b, 10, 10);
        ItemList bends = new ItemList();
        bends.add(new Point(-30, 80));
        graph.setPoints(ab, bends);
        // The nodes span x 0 to 110 and y 0 to 60; the bend at (-30,80) stretches the box to x -30
        // and y 80, so the width is 140 and the height is 80.
        assertEquals(new Rectangle(-30, 0, 140, 80), graph.getBoundingBox());
        // The only neighbour of a is b, so the box is b's own rectangle.
        assertEquals(new Rectangle(100, 50, 10, 10),
                LayoutTools.getBoundingBox(graph, a.neighbors()).getBounds());
    }
}
