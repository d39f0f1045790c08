package app.graph;

/**
 * Mouse handling in a view: {@link #accepts} tells whether the event is taken, {@link #handleEvent}
 * acts on it.
 */
public interface Interaction {
    boolean accepts(Mouse2DEvent event);

    void handleEvent(Mouse2DEvent event);
}
