package app.reflect;

/**
 * Told of every change of the graphs it is added to.
 */
public interface GraphListener {
    /**
     * Called during the change, in the order listeners were added, before the changing method
     * returns.
     */
    void onGraphEvent(GraphEvent e);
}
