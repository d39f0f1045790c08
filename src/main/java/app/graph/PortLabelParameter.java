package app.graph;

/**
 * A place of a {@link PortLabelModel}: the anchor (a port of the node) and the position at it
 * (0 north, 1 south, 2 east, 3 west, 4 center).
 */
public class PortLabelParameter {
    /**
     * Any object is accepted; findPort resolves it only when it is a NodePort.
     */
    final Object anchor;
    final byte position;

    public PortLabelParameter(Object anchor, byte position) {
        this.anchor = anchor;
        this.position = position;
    }
}
