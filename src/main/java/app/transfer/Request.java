package app.transfer;

/**
 * A piece of transfer work that a {@link RequestQueue} runs; it returns what it produced.
 */
public interface Request {
    /**
     * The queue calls this on a thread it starts, not on the submitter's thread.
     */
    Object perform();
}
