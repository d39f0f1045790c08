package app.graph;

import app.geom.Point2D2;

/**
 * Provides the minimum and maximum size of a node.
 */
public interface SizeProvider {
    Point2D2 getMinimumSize();

    Point2D2 getMaximumSize();
}
