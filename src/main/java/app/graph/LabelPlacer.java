/*
 * Places the label described by a LabelInfo within the given rectangle.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

public interface LabelPlacer {
    void placeLabel(LabelInfo info, Rectangle2D area);
}
