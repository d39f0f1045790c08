package app.reflect;

/**
 * A change that can be taken back and made again.
 */
public interface Edit {
    void undo();

    /**
     * Makes the change again after undo has taken it back.
     */
    void redo();
}
