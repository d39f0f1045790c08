package app.event;

/**
 * A change of a graph, told to {@link GraphListener}s.
 */
public interface GraphEvent {
    /**
     * Returns the kind of change as an int code that listeners branch on.
     */
    int getType();
}
