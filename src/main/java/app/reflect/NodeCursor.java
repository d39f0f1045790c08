package app.reflect;

/**
 * Cursor over nodes.
 */
public interface NodeCursor extends Cursor2 {
    Node node();

    boolean hasNext();

    void advance();
}
