package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints a label's outline or highlight along an edge, within the given area.
 */
public interface LabelPainter {

    void paintOutline(EdgeView edge, BendList label, GeneralPath area, Graphics2D gc, boolean boxFill);
    void paint(EdgeView edge, BendList label, GeneralPath area, Graphics2D gc, boolean boxFill);
    
}
