package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Painter that paints nothing and reports empty bounds.
 */
class EmptyPainter implements Paintable {
    public void paint(final Graphics2D gfx) {
    }

    /**
     * Returns <code>new Rectangle(0,0,-1,-1);</code>
     */
    public Rectangle getBounds() {
        // A width and height of -1 make the rectangle empty (isEmpty() is true).
        return new Rectangle(0, 0, -1, -1);
    }
}
