package app.graph;

import java.awt.font.FontRenderContext;

/**
 * Measures labels.
 */
final class LabelSupport {
    static final LabelSupport INSTANCE = new LabelSupport();

    /**
     * Sets the label's size to that of its text; the label measures with a context of its own.
     */
    void calculateSize(GraphLabel label, FontRenderContext ctx, byte policy) {
        label.sizeDirty = true;
        label.getWidth();
    }
}
