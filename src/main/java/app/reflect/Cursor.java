package app.reflect;

/**
 * Walks a sequence: ok tells whether the cursor stands on an element, current returns it and next
 * moves on.
 */
public interface Cursor {
    boolean ok();

    Object current();

    void next();
}
