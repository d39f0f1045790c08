package app.reflect;

/**
 * Cursor over the edits of an {@link EditGroup}.
 */
public interface EditIterator extends Cursor {
}
