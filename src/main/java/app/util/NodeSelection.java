package app.util;

import app.reflect.Graph;
import app.reflect.NodeCursor;
import app.reflect.NodeList;

/**
 * The nodes of a graph that were selected when it was made.
 */
public class NodeSelection extends NodeList {
    private final Graph graph;

    public NodeSelection(Graph graph, NodeCursor nodes) {
        // The nodes are added to the list now, so the cursor is used up here.
        super(nodes);
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
