package app.label;

/**
 * How an edge label lies on its edge, as the label search reads it.
 */
public interface EdgeLayout {
    /**
     * Whether the label lies on the edge path itself, so that it never conflicts with its own
     * edge.
     */
    boolean isOnEdge();
}
