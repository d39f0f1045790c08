package L.graph;

/**
 * A value that an entry listener resolves.
 */
public interface Value {
}
