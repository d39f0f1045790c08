package app.graph;

/**
 * A view of a graph, repainted when the graph changes.
 */
public interface GraphElement {
    /**
     * Called after the graph changed, so the view repaints from its current state.
     */
    void refresh();
}
