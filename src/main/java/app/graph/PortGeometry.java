package app.graph;

/**
 * What a node port realizer does for its ports: hit and intersection tests.
 */
public interface PortGeometry {
}
