package L.e;

import app.geom.OrientedBox;
import app.geom.Placement;

/**
 * An oriented box under another name.
 */
public class J extends OrientedBox {
    public J(Placement box) {
        super(box);
    }

    /**
     * Moves the box so that its center is (x, y).
     */
    public void W(double x, double y) {
        setLocation(x, y);
    }

    public Y W_5() {
        return new Y(width, height);
    }

    /**
     * Takes the place, size and orientation of the other box.
     */
    public void W_13(J other) {
        anchorX = other.anchorX;
        anchorY = other.anchorY;
        width = other.width;
        height = other.height;
        upX = other.upX;
        upY = other.upY;
    }
}
