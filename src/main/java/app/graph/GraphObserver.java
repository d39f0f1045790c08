package app.graph;

/**
 * Hears of the selection changes of a {@link Graph2D}.
 */
public interface GraphObserver {
    /**
     * Called for each change of the observed graph's selection.
     */
    void onGraph2DSelectionEvent(GraphEditEvent e);
}
