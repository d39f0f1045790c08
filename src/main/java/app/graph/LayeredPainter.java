package app.graph;

import java.awt.Graphics2D;

/**
 * Paints the realizers of a graph layer by layer.
 */
interface LayeredPainter {
    void paint(Graphics2D g, int layer, EdgeView edge);

    void paint(Graphics2D g, int layer, Item node);
}
