package graph.layout.split;

import app.reflect.Edge;

/**
 * Told by a {@link SplitGraph} when an edge is split into parts and when the parts are merged
 * back.
 */
public interface SplitListener {
    /**
     * Called with the edge first and its parts second.
     */
    void edgeSplit(Edge edge, Edge[] parts);

    /**
     * The order is the reverse of edgeSplit: the parts first, then the single edge they become.
     */
    void edgesMerged(Edge[] parts, Edge edge);
}
