package app.graph;

import java.awt.Graphics2D;

/**
 * What a node port realizer does for its ports: painting. A port configuration holds it under
 * {@link PortRendererService}.
 */
public interface PortRenderer extends PortRendererService {
    /**
     * NodePort paints through this; without a renderer it paints nothing.
     */
    void paint(NodePort port, Graphics2D g);
}
