package app.graph;

import java.awt.font.FontRenderContext;

/**
 * Lays out a label and tests points against it.
 */
interface LabelConfig {
    void placeLabel(GraphLabel label, FontRenderContext ctx);

    boolean containsPoint(GraphLabel label, double x, double y);
}
