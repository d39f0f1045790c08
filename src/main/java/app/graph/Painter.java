package app.graph;

import java.awt.Graphics2D;

/**
 * A node realizer service of a configuration: paints the realizer.
 */
public interface Painter {
    /**
     * RealizedNode calls this in place of its own painting.
     */
    void paint(Item item, Graphics2D g);
}
