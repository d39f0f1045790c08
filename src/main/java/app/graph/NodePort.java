package app.graph;

import app.graphml.io.Marker;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * A port on a node realizer, at a position of the realizer's port model.
 */
public class NodePort implements Marker {
    /**
     * One registry is shared by all ports, and every new port starts with its default
     * configuration.
     */
    private static final PortConfigRegistry CONFIG_REGISTRY = new PortConfigRegistry(null);

    /**
     * The configuration of the port, set by the port configurations; the default one until then.
     */
    NamedRecord config = CONFIG_REGISTRY.getDefaultConfig();
    private final Item owner;
    /**
     * Offset (0, 0), so a new port lies at its owner's centre.
     */
    private PortPosition position = new PortPosition(0, 0);
    private Object userData;
    private boolean highlighted;

    public NodePort(Item owner) {
        this.owner = owner;
    }

    /**
     * The configurations that ports can be given.
     */
    public static PortConfigRegistry getConfigRegistry() {
        return CONFIG_REGISTRY;
    }

    /**
     * Whether the point lies on the port, as the {@link PortGeometry} of its configuration tells;
     * without one the port has no hit area.
     */
    public boolean contains(double x, double y) {
        // instanceof is also false for a null geometry, so such a port is never hit and has no
        // intersection.
        return config.geometry instanceof PortGeometry && ((PortGeometry) config.geometry).contains(this, x, y);
    }

    /**
     * Where the line from (px, py) to (lx, ly) meets the port, as the {@link PortGeometry} of its
     * configuration finds it; without one there is none.
     */
    public boolean findIntersection(double px, double py, double lx, double ly, Point2D result) {
        return config.geometry instanceof PortGeometry
                && ((PortGeometry) config.geometry).findIntersection(this, px, py, lx, ly, result);
    }

    /**
     * Paints the port through the {@link PortRenderer} of its configuration; without one nothing.
     */
    public void paint(Graphics2D g) {
        // This is also false for a null renderer, so nothing is painted then.
        if (config.renderer instanceof PortRenderer) {
            ((PortRenderer) config.renderer).paint(this, g);
        }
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
        // g is not consulted; only the port's own flag decides.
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
        // This is always the owner, so positions are measured from the owner's centre.
        return owner;
    }

    public PortPosition getPosition() {
        return position;
    }

    public void setPosition(PortPosition position) {
        this.position = position;
    }
}
