package L.j;

/**
 * Takes a value for a key, under the name the bus routing calls.
 */
public interface q {
    void W(Object key, Object value);

    void W(Object key, int value);

    void W(Object key, double value);

    void W(Object key, boolean value);
}
