package app.graph;

import app.geom.Dimension;

/**
 * Provides the minimum and maximum size of a node.
 */
public interface SizeProvider {
    Dimension getMinimumSize();

    Dimension getMaximumSize();
}
