package app.graph;

import app.graphml.io.Marker;

import java.awt.Graphics2D;

/**
 * A port on a node realizer, at a position of the realizer's port model.
 */
public class NodePort implements Marker {
    /**
     * The configuration of the port, set by the port configurations.
     */
    NamedRecord config;
    private final Item owner;
    private PortPosition position = new PortPosition(0, 0);
    private Object userData;
    private boolean highlighted;

    public NodePort(Item owner) {
        this.owner = owner;
    }

    public static Object userDataOf(NodePort port) {
        return port.userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * Whether the port is painted highlighted into g.
     */
    public static boolean isPaintHighlighted(NodePort port, Graphics2D g) {
        return port.isHighlighted();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public Item getOwner() {
        return owner;
    }

    /**
     * The realizer the port's position is measured from.
     */
    public Item getAnchor() {
        return owner;
    }

    public PortPosition getPosition() {
        return position;
    }

    public void setPosition(PortPosition position) {
        this.position = position;
    }
}
