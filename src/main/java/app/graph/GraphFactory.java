package app.graph;

import app.reflect.DataHandler;

/**
 * Creates the inner graphs of folder nodes.
 */
public class GraphFactory {
    /**
     * A new, empty graph for a folder node; the template is the graph the folder lies in.
     */
    public DataHandler createGroupNode(Object template) {
        return new Graph2D();
    }
}
