package app.reflect;

/**
 * Map from the edges of a graph to values.
 */
public interface EdgeMap extends app.core.DataMap {
}
