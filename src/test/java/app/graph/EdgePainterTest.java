package app.graph;

import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Node;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class EdgePainterTest {
    /**
     * An edge from (20, 20) through the bends (100, 20) and (100, 140) to (180, 140), with the
     * arrow at the target node's border x = 160 and its label half way, at (100, 80).
     */
    @Test
    public void paintsBentEdgeWithArrowAndLabel() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setLocation(a, 0, 0);
        graph.setSize(a, 40, 40);
        Node b = graph.createNode();
        graph.setLocation(b, 160, 120);
        graph.setSize(b, 40, 40);
        Edge e = graph.createEdge(a, b);
        EdgeView edge = graph.getEdgeRealizer(e);
        edge.addPoint(100, 20);
        edge.addPoint(100, 140);
        graph.setLabel(e, "label");

        BufferedImage image = new BufferedImage(200, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 160);
        edge.paint(g);
        g.dispose();

        // One point on each of the three segments must be dark.
        assertTrue(dark(image, 70, 20));
        assertTrue(dark(image, 100, 40));
        assertTrue(dark(image, 100, 120));
        assertTrue(dark(image, 130, 140));
        // the arrow head reaches 5 units to each side of the line, the line alone does not
        assertTrue(dark(image, 152, 143) && dark(image, 152, 137));
        assertTrue(!dark(image, 130, 143) && !dark(image, 130, 137));
        // (70, 80) lies inside the bend, away from every segment and from the label.
        assertTrue(!dark(image, 70, 80));
        int text = 0;
        for (int x = 80; x < 120; x++) {
            for (int y = 70; y < 90; y++) {
                // Columns 99 to 101 are skipped, so the vertical segment at x = 100 is not counted
                // as label text.
                text += x < 99 || x > 101 ? (dark(image, x, y) ? 1 : 0) : 0;
            }
        }
        // More than 10 dark pixels around (100, 80) show that the label was drawn.
        assertTrue(text > 10);
    }

    /**
     * An edge from (20, 20) to (180, 20) between nodes of 40 by 40, with an arrow at the source
     * border x = 40 and none at the target border x = 160.
     */
    @Test
    public void paintsSourceArrowWithoutTargetArrow() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setSize(a, 40, 40);
        Node b = graph.createNode();
        graph.setLocation(b, 160, 0);
        graph.setSize(b, 40, 40);
        EdgeView edge = graph.getEdgeRealizer(graph.createEdge(a, b));
        edge.setSourceEndType(EndType.STANDARD);
        edge.setTargetEndType(EndType.NONE);

        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 40);
        edge.paint(g);
        g.dispose();

        // Points 3 above and below the line are dark at x = 48, near the source. The mirrored
        // points at x = 152 stay light.
        assertTrue(dark(image, 48, 23) && dark(image, 48, 17));
        assertTrue(!dark(image, 152, 23) && !dark(image, 152, 17));
    }

    private static boolean dark(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        // A pixel counts as dark when its channel sum is below 300. White sums to 765.
        return c.getRed() + c.getGreen() + c.getBlue() < 300;
    }
}
