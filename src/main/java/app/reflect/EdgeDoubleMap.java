package app.reflect;

/**
 * Map from the edges of a graph to values.
 */
public interface EdgeDoubleMap extends EdgeMap {
}
