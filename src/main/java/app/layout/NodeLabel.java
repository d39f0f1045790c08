package app.layout;

/**
 * Label of a node in a {@link LayoutGraph}. The label search reads it as
 * {@link app.route.NodeLabel} or {@link app.label.PortSpec}.
 */
public interface NodeLabel {
}
