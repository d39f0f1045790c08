package app.graph;

import java.awt.Graphics2D;

/**
 * A paintable with a background of its own.
 */
interface ChartHost extends Paintable {
    /**
     * Paints the background this paintable brings with it onto g.
     */
    void paintBackground(Graphics2D g);
}
