package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * Union and intersection of rectangles in which a negative width or height marks an empty
 * rectangle, such as (0,0,-1,-1).
 */
public class RectUtil {
    /**
     * Stores the union of r1 and r2 in dest, which may be one of them. An empty rectangle adds
     * nothing, so the union of an empty one and r is r, wherever the empty one lies.
     */
    public static void union(Rectangle2D r1, Rectangle2D r2, Rectangle2D dest) {
        // Empty rectangles are handled here, before Rectangle2D.union, which would otherwise take
        // the empty rectangle's position into the result.
        if (r1.getWidth() < 0 || r1.getHeight() < 0) {
            dest.setRect(r2);
        } else if (r2.getWidth() < 0 || r2.getHeight() < 0) {
            dest.setRect(r1);
        } else {
            Rectangle2D.union(r1, r2, dest);
        }
    }

    /**
     * Stores the intersection of r1 and r2 in dest, which may be one of them. Disjoint or empty
     * rectangles give a negative width or height.
     */
    public static void intersect(Rectangle2D r1, Rectangle2D r2, Rectangle2D dest) {
        // For disjoint input Rectangle2D.intersect leaves a negative width or height, which union
        // then treats as empty.
        Rectangle2D.intersect(r1, r2, dest);
    }
}
