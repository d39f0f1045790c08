package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge view with its bends along the given path, or only its outline.
 */
public interface EdgeViewPainter {

    /**
     * Draws only the outline along the path; paint draws the whole edge.
     */
    void paintOutline(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g, boolean selected);
    void paint(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g, boolean selected);
    
}
