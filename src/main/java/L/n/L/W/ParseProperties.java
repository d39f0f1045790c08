package L.n.L.W;

/**
 * The properties of a read, by key.
 */
public interface ParseProperties {
    /**
     * Returns the property stored under the key; ParseContext reads it through getProperty.
     */
    Object get(Object key);
}
