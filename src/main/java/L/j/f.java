package L.j;

/**
 * A node or an edge: the common type of {@link b} and {@link w}.
 */
public interface f {
}
