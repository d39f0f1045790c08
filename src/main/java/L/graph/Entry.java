package L.graph;

/**
 * An entry that an entry listener processes and links.
 */
public interface Entry {
}
