package app.reflect;

/**
 * Map from the nodes of a graph to values.
 */
public interface NodeMap extends app.core.DataMap {
}
