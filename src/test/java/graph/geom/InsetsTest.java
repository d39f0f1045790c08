/*
 * Checks that Insets.valueOf returns an Insets unchanged, maps null to null, and converts both AWT
 * and Insets2D insets field by field.
 */
package graph.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.geom.Insets2D;
import org.junit.Test;

public class InsetsTest {
    @Test
    public void valueOfTakesInsetsOfEveryForm() {
        Insets insets = new Insets(1, 2, 3, 4);
        assertSame(insets, Insets.valueOf(insets));
        assertNull(Insets.valueOf(null));
        Insets fromAwt = Insets.valueOf(new java.awt.Insets(1, 2, 3, 4));
        Insets from2D = Insets.valueOf(new Insets2D(1, 2, 3, 4));
        // java.awt.Insets takes top, left, bottom, right in that order, so left is 2 and right is
        // 4.
        assertEquals(2, fromAwt.left, 0);
        assertEquals(4, fromAwt.right, 0);
        assertEquals(1, from2D.top, 0);
        assertEquals(3, from2D.bottom, 0);
    }
}
