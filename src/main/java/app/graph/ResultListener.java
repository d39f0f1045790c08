package app.graph;

/**
 * Hears of the result of a transfer.
 */
public interface ResultListener {
    void onResult(Object result);
}
