package app.event;

/**
 * Told of changes of a graph.
 */
public interface GraphListener {
    /**
     * Called with each change of the graph being listened to.
     */
    void onGraphChange(GraphEvent event);
}
