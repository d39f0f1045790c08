package app.anim;

import app.geom.Rect;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle that can be made from a java.awt.geom.Rectangle2D, used when nodes are created
 * from a drop.
 */
public class Bounds extends Rect {
    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public static Bounds of(Rectangle2D rect) {
        // Copies the four values, so later changes to the AWT rectangle do not affect this one.
        return new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
