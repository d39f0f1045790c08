package app.reflect;

/**
 * Walks a sequence: ok tells whether the cursor stands on an element, current returns it and next
 * moves on. It can also move back, jump to either end and tell its length.
 */
public interface Cursor {
    boolean ok();

    Object current();

    void next();

    void prev();

    void toFirst();

    void toLast();

    /**
     * The length of the whole sequence, not of what is left.
     */
    int size();
}
