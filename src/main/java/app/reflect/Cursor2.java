package app.reflect;

/**
 * Cursor that can also move back, jump to either end and tell its length.
 */
public interface Cursor2 extends Cursor {
    void prev();

    void toFirst();

    void toLast();

    int size();
}
