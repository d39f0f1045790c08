package app.graph;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures labels.
 */
final class LabelSupport {
    static final LabelSupport INSTANCE = new LabelSupport();

    /**
     * Sets the label's size to that of its text.
     */
    void calculateSize(GraphLabel label, FontRenderContext ctx, byte policy) {
        Rectangle2D b = GraphLabel.FONT.getStringBounds(label.getText(), ctx);
        label.setSize(b.getWidth() + 4, b.getHeight() + 4);
    }
}
