package app.graph;

import java.awt.geom.Point2D;

public interface IntersectionTest {
    /**
     * Returns whether the line from (ix, iy) to (ox, oy) meets the item, and if so puts the point
     * where it does in result.
     */
    public boolean findIntersection(Item item, double ix, double iy, double ox, double oy, Point2D result);
}
