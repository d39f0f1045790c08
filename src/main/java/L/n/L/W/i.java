package L.n.L.W;

/**
 * The properties of a read, by key.
 */
public interface i {
    Object get(Object key);
}
