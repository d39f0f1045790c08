package app.reflect;

/**
 * Cursor over nodes.
 */
public interface NodeCursor extends Cursor {
    /**
     * This is the typed form of the element at the cursor's current position.
     */
    Node node();
}
