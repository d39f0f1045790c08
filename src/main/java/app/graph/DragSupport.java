package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Marks with a cross the point where a node realizer dragged over a view would drop.
 */
class DragSupport implements Paintable {
    boolean supported = true;
    private double x;
    private double y;

    boolean isSupported() {
        return supported;
    }

    /**
     * The painter of the mark, to be shown in the view while dragging.
     */
    Paintable getSnapHandler() {
        // The same object holds the point and paints the mark.
        return this;
    }

    /**
     * Moves the mark to the world point (x, y).
     */
    void updateDrag(NodeContext view, double x, double y, Paintable mark) {
        this.x = x;
        this.y = y;
    }

    public void paint(Graphics2D g) {
        g.setColor(Color.black);
        LineShape.drawCross(g, x, y);
    }

    public Rectangle getBounds() {
        // A 9 by 9 box from floor(x) - 4 to floor(x) + 4 covers the cross. For example, (10.7,
        // 3.2) gives (6, -1, 9, 9).
        return new Rectangle((int) Math.floor(x) - 4, (int) Math.floor(y) - 4, 9, 9);
    }
}
