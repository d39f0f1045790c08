/*
 * Draws a node's resize handles as filled 5-by-5 squares centred on each handle point, and
 * hit-tests the pointer against the same square.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The eight resize handles of a selected node, each a square of 5 by 5 units.
 */
class ResizeHandles extends HotSpotHandler {
    private final Item node;

    ResizeHandles(Item node) {
        this.node = node;
    }

    public void paint(Graphics2D g) {
        paintHotSpots(node, g);
    }

    public Rectangle getBounds() {
        // Pads the node by 9 on each side, which covers the 2.5 half-square of handles on its
        // border; e.g. x 10, width 20 gives x 1, width 38.
        return new Rectangle2D.Double(node.getX() - 9, node.getY() - 9, node.getWidth() + 18, node.getHeight() + 18).getBounds();
    }

    protected void paintSpot(byte id, double x, double y, Graphics2D g) {
        g.fill(new Rectangle2D.Double(x - 2.5, y - 2.5, 5, 5));
    }

    protected boolean hitTestSpot(byte id, double x, double y, double px, double py) {
        // The test is inclusive, so a point exactly 2.5 from the centre still hits.
        return Math.abs(px - x) <= 2.5 && Math.abs(py - y) <= 2.5;
    }
}
