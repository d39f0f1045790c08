package app.util;

import app.reflect.DataHandler;
import app.reflect.NodeCursor;
import app.reflect.NodeList;

/**
 * The nodes of a graph that were selected when it was made.
 */
public class NodeSelection extends NodeList {
    private final DataHandler graph;

    public NodeSelection(DataHandler graph, NodeCursor nodes) {
        super(nodes);
        this.graph = graph;
    }

    public DataHandler getGraph() {
        return graph;
    }
}
