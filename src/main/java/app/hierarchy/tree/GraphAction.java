package app.hierarchy.tree;

import app.reflect.Graph;

/**
 * Something done to each graph of a hierarchy.
 */
public interface GraphAction {
    /**
     * Called once for the root graph and once for each inner graph.
     */
    void applyTo(Graph graph);
}
