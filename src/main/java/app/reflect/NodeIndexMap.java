package app.reflect;

/**
 * Map from the nodes of a graph to values.
 */
public interface NodeIndexMap extends NodeMap {
}
