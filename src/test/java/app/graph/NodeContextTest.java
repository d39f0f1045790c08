/*
 * Paints a two-node graph through a zoomed NodeContext into an image, after first checking the
 * zoom and the view-to-world mapping. Sampled pixels then check the node fills, the edge line with
 * its arrow head, and the label text.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Node;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class NodeContextTest {
    /**
     * Two labelled nodes joined by an edge, shown at zoom 2 from world point (0, 0).
     */
    @Test
    public void paintsNodesEdgesAndLabels() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setLocation(a, 10, 10);
        graph.setSize(a, 40, 20);
        graph.setLabel(a, "A");
        Node b = graph.createNode();
        graph.setLocation(b, 110, 10);
        graph.setSize(b, 40, 20);
        graph.getNodeRealizer(b).setFillColor(Color.green);
        Edge e = graph.createEdge(a, b);
        NodeContext view = new NodeContext(graph);
        view.setSize(400, 100);
        view.zoomToArea(0, 0, 200, 50);
        // Fitting 200 by 50 world units into 400 by 100 pixels gives zoom 2, so view x 220 maps to
        // world 110, which is b's left border.
        assertEquals(2, view.getZoom(), 1e-9);
        assertEquals(110, view.toWorldX(220), 1e-9);

        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        view.paint(g);
        g.dispose();

        // View (30, 30) is world (15, 15), inside a; view (280, 30) is world (140, 15), inside b.
        assertEquals(graph.getNodeRealizer(a).getFillColor().getRGB(), image.getRGB(30, 30));
        assertEquals(Color.green.getRGB(), image.getRGB(280, 30));
        // View (150, 60) is world (75, 30), below the edge between the nodes.
        assertEquals(Color.white.getRGB(), image.getRGB(150, 60));
        // the line between the node borders, and the arrow head before the target's border
        assertTrue(dark(image.getRGB(150, 40)));
        // View (212, 42) and (212, 38) are world (106, 21) and (106, 19), one unit either side of
        // the line and four before b's border at 110, so both darken only where the head is wider
        // than the line.
        assertTrue(dark(image.getRGB(212, 42)));
        assertTrue(dark(image.getRGB(212, 38)));
        // The target end point sits on b's left border at x 110, not at its centre x 130.
        assertEquals(110, graph.getEdgeRealizer(e).getTargetEndPoint().getX(), 1e-9);
        // the label's text in the middle of node a
        int darkPixels = 0;
        // The window x 50 to 70, y 30 to 50 is world 25 to 35 by 15 to 25, around a's centre (30,
        // 20).
        for (int x = 50; x < 70; x++) {
            for (int y = 30; y < 50; y++) {
                darkPixels += dark(image.getRGB(x, y)) ? 1 : 0;
            }
        }
        assertTrue(darkPixels > 10);
    }

    private static boolean dark(int rgb) {
        Color c = new Color(rgb);
        // A pixel counts as dark when its three channels sum to less than 200.
        return c.getRed() + c.getGreen() + c.getBlue() < 200;
    }
}
