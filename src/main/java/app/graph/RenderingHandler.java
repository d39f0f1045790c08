package app.graph;

import java.awt.Graphics2D;

/**
 * Sets up the rendering hints of a view's graphics.
 */
interface RenderingHandler {
    void applyRendering(NodeContext view, Graphics2D g);
}
