package app.graph;

/**
 * What follows the graph of a view: it keeps a graph refresh listener, and when the view shows
 * another graph it lets go of the old one, takes the new one and updates itself.
 */
interface GraphOwner {
    void registerGraph(Graph2D graph);

    void unregisterGraph(Graph2D graph);

    /**
     * Called last, after the old graph is unregistered and the new one registered.
     */
    void update();
}
