/*
 * Paints a selected node that has no fill or outline, then checks its eight resize handles both by
 * hit-testing and by pixel colour. It also checks the bounds of a horizontal guide line.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class HotSpotHandlerTest {
    /**
     * A selected node at (20, 20) of 40 by 30 has its handles 6 units outside its bounds.
     */
    @Test
    public void findsAndPaintsEightHandles() {
        Graph2D graph = new Graph2D();
        Item node = graph.getNodeRealizer(graph.createNode());
        node.setLocation(20, 20);
        node.setSize(40, 30);
        // With fill and line colour cleared only the handles paint, so the node's centre pixel
        // stays on the white background.
        node.setFillColor(null);
        node.setLineColor(null);
        node.setSelected(true);
        BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 80, 80);
        node.paint(g);
        g.dispose();

        // Bounds run 20 to 60 in x and 20 to 50 in y, so 6 outside gives x 14, 40, 66 and y 14,
        // 35, 56; rows are ids 0 to 7: top left to right, bottom left to right, then middle left
        // and middle right.
        int[][] spots = { { 14, 14 }, { 40, 14 }, { 66, 14 }, { 14, 56 }, { 40, 56 }, { 66, 56 }, { 14, 35 }, { 66, 35 } };
        HotSpotHandler handles = new ResizeHandles(node);
        for (int id = 0; id < 8; id++) {
            // Hit-testing one unit right of and above each painted pixel shows a handle answers
            // for points near it, not only its exact spot.
            assertEquals(id, handles.hotSpotAt(node, spots[id][0] + 1, spots[id][1] - 1));
            assertEquals(Item.getHandleColor().getRGB(), image.getRGB(spots[id][0], spots[id][1]));
        }
        // The node's centre returns 8, a value past the eight handle ids 0 to 7.
        assertEquals(8, handles.hotSpotAt(node, 40, 35));
        assertEquals(Color.white.getRGB(), image.getRGB(40, 35));
    }

    /**
     * A horizontal guide from 0 to 100 at y 20 covers 10 more on each end and 5 above and below.
     */
    @Test
    public void horizontalGuideLiesAlongX() {
        LineShape guide = new LineShape(LineShape.STYLE_HORIZONTAL, LineShape.STYLE_PLAIN, new app.geom.Point(50, 20), 0, 100, null, 1);
        // In x the guide spans 0 - 10 = -10 to 100 + 10 = 110, width 120; in y it spans 20 - 5 =
        // 15 to 25, height 10.
        assertEquals(new java.awt.Rectangle(-10, 15, 120, 10), guide.getBounds());
    }
}
