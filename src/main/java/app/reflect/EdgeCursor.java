package app.reflect;

/**
 * Cursor over edges.
 */
public interface EdgeCursor extends Cursor2 {
    Edge edge();

    boolean hasNext();

    void advance();
}
