package app.graph;

import java.awt.geom.Point2D;

public interface ArrowConfig {
    /**
     * Returns whether (x, y) counts as a hit on the item within the given tolerance.
     */
    public boolean hitTest(Item item, double x, double y, double tolerance, double angle, Point2D point);
}
