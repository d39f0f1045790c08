package app.graph;

import java.awt.font.FontRenderContext;

/**
 * The layout service of a label configuration (see {@link ServiceBundle}): it lays out a label and
 * tests points against it. A label whose configuration has none uses a {@link NodeLabelLayout}.
 */
public interface LabelLayoutService {
    void placeLabel(GraphLabel label, FontRenderContext ctx);

    boolean containsPoint(GraphLabel label, double x, double y);
}
