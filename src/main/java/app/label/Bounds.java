package app.label;

/**
 * A node layout as the label search hands it on; every {@link app.layout.NodeLayout} is one.
 */
public interface Bounds {
}
