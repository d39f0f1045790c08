package app.graph;

/**
 * What a node port realizer does for its ports: painting.
 */
public interface PortRenderer {
}
