package app.graph;

import app.geom.Point;

/**
 * Turns port positions into points and back.
 */
public class PortModel {
    /**
     * The point where the port lies at the position.
     */
    public Point getLocation(NodePort port, PortPosition position) {
        Item r = port.getOwner();
        // A centre of (50, 40) and a position of (10, -5) give (60, 35).
        return new Point(r.getCenterX() + position.x, r.getCenterY() + position.y);
    }

    /**
     * The position of a port of the anchor realizer that lies at the point.
     */
    public PortPosition createPosition(Item anchor, Point location) {
        // The inverse of getLocation when anchor is the port's owner.
        return new PortPosition(location.x - anchor.getCenterX(), location.y - anchor.getCenterY());
    }
}
