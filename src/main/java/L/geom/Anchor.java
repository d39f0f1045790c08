package L.geom;

import app.geom.Placement;
import app.geom.Point;

/**
 * A label box whose anchor point can be read and moved.
 */
public class Anchor extends Placement {
    public Anchor(Placement box) {
        super(box);
    }

    /**
     * Returns the anchor, the lower left corner of the box.
     */
    public Point getPoint() {
        return new Point(anchorX, anchorY);
    }

    /**
     * Moves the box, keeping size and orientation, so that its anchor is the given point.
     */
    public void setPoint(Point point) {
        // Only the anchor changes, so the whole box shifts by one offset and keeps its size and up
        // vector.
        anchorX = point.x;
        anchorY = point.y;
    }
}
