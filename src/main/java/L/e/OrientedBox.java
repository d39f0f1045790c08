package L.e;

import app.geom.Placement;

/**
 * A {@link Placement} that can take the place of another one.
 */
public class OrientedBox extends Placement {
    public OrientedBox(Placement box) {
        super(box);
    }

    /**
     * Takes the place, size and orientation of the other box.
     */
    public void setTo(OrientedBox other) {
        // The fields are copied directly. The up vector is taken as it is, already normalized by
        // the other box.
        anchorX = other.anchorX;
        anchorY = other.anchorY;
        width = other.width;
        height = other.height;
        upX = other.upX;
        upY = other.upY;
    }
}
