/*
 * Checks that RectUtil.union treats a rectangle of negative size as empty, so the union yields the
 * other operand, whichever side the empty one is on and for both double and integer rectangles.
 */
package app.geom;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class RectUtilTest {
    @Test
    public void unionWithAnEmptyRectangleIsTheOtherOne() {
        Rectangle2D r = new Rectangle2D.Double(5, 5, 10, 10);
        Rectangle2D dest = new Rectangle2D.Double(0, 0, -1, -1);
        RectUtil.union(dest, r, dest);
        assertEquals(r, dest);
        dest = new Rectangle2D.Double(0, 0, -1, -1);
        RectUtil.union(r, dest, dest);
        assertEquals(r, dest);

        Rectangle bounds = new Rectangle(0, 0, -1, -1);
        RectUtil.union(new Rectangle(20, 30, 5, 5), bounds, bounds);
        assertEquals(new Rectangle(20, 30, 5, 5), bounds);
        RectUtil.union(new Rectangle(0, 0, 1, 1), bounds, bounds);
        // Bounds (20, 30, 5, 5) joined with (0, 0, 1, 1) span 0 to 25 across and 0 to 35 down.
        assertEquals(new Rectangle(0, 0, 25, 35), bounds);
    }
}
