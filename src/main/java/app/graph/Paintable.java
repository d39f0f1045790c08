package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a view paints over its graph.
 */
public interface Paintable {
    void paint(Graphics2D g);

    /**
     * Should enclose everything paint draws.
     */
    Rectangle getBounds();
}
