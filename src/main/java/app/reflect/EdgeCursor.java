package app.reflect;

/**
 * Cursor over edges.
 */
public interface EdgeCursor extends Cursor {
    /**
     * Casts the current element, so a cursor standing on a node throws here.
     */
    Edge edge();
}
