package app.graph;

/**
 * Hears of property changes of a {@link Graph2D}'s elements.
 */
public interface EdgeObject {
    /**
     * Receives the GraphEvent for one property change of an element.
     */
    void onGraph2DEvent(GraphEvent e);
}
