package app.graph;

/**
 * What a node port realizer does for its ports: colours and line style.
 */
public interface PortStyle {
}
