/*
 * Checks that near measures the real gap between a placement and another shape rather than the
 * overlap of their bounds, and that setLocation puts a box's centre at the given point.
 */
package app.geom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlacementTest {
    @Test
    public void nearMeasuresTheGapBetweenTheShapes() {
        Placement square = new Placement(0, 10, 10, 10, 0, -1);
        // A gap of exactly the given distance counts as near: 0 for the touching rectangle, and
        // 0.5 for the one moved to x 10.5, which 0.4 does not reach.
        assertTrue(Placement.near(square, new Rect(10, 0, 5, 5), 0));
        assertFalse(Placement.near(square, new Rect(10.5, 0, 5, 5), 0.4));
        assertTrue(Placement.near(square, new Rect(10.5, 0, 5, 5), 0.5));
        // A placement lying inside the square is near at distance 0.
        assertTrue(Placement.near(square, new Placement(2, 8, 1, 1, 0, -1), 0));

        // A diamond of side 10 centred at (16,16) lies 6*sqrt(2)-5 = 3.49 from the corner
        // (10,10) of the square, although the bounds of the two overlap.
        Placement diamond = new Placement(0, 0, 10, 10, 1, -1);
        diamond.setLocation(16, 16);
        assertFalse(Placement.near(diamond, new Rect(0, 0, 10, 10), 3.4));
        assertTrue(Placement.near(diamond, new Rect(0, 0, 10, 10), 3.6));
        assertFalse(Placement.near(square, diamond, 3.4));
        assertTrue(Intersections.intersects(diamond, new Rect(0, 0, 10, 10), 3.6));
    }

    @Test
    public void setLocationCentresTheBox() {
        Placement box = new Placement(0, 0, 4, 2, 0, -1);
        // Centred at (5, 5), the 4 by 2 box spans x 3 to 7 and y 4 to 6, which a rectangle only
        // 1.9 high cannot hold.
        box.setLocation(5, 5);
        assertTrue(new Rect(3, 4, 4, 2).contains(box));
        assertFalse(new Rect(3, 4, 4, 1.9).contains(box));

        Placement turned = new Placement(100, 100, 4, 2, 1, 0);
        turned.setLocation(5, 5);
        assertTrue(new Rect(4, 3, 2, 4).contains(turned));
        assertFalse(new Rect(4.1, 3, 2, 4).contains(turned));
    }
}
