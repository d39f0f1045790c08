/*
 * Checks that Rect.intersection returns null only for disjoint rectangles, an empty rectangle when
 * two share just an edge, and the common area otherwise.
 */
package app.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RectTest {
    @Test
    public void intersectionIsNullOnlyWhenDisjoint() {
        Rect r = new Rect(0, 0, 10, 10);
        assertNull(Rect.intersection(r, new Rect(11, 0, 5, 5)));
        assertNull(Rect.intersection(r, new Rect(0, 10.5, 5, 5)));
        assertEquals(0, Rect.intersection(r, new Rect(10, 0, 5, 5)).width, 0);
        // The overlap of x 0 to 10, y 0 to 10 with x 5 to 15, y -5 to 5 is x 5 to 10, y 0 to 5.
        Rect common = Rect.intersection(r, new Rect(5, -5, 10, 10));
        assertEquals(5, common.x, 0);
        assertEquals(0, common.y, 0);
        assertEquals(5, common.width, 0);
        assertEquals(5, common.height, 0);
    }
}
