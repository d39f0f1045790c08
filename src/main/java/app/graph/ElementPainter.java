package app.graph;

import java.awt.Graphics2D;

/**
 * Paints single realizers with the settings of a view.
 */
interface ElementPainter {
    RenderSettings getRenderSettings();

    /**
     * Paints one edge realizer with the settings returned above.
     */
    void paintEdge(Graphics2D g, EdgeView edge);

    void paintItem(Graphics2D g, Item node);
}
