package app.graph;

import app.reflect.Graph;

/**
 * Creates the inner graphs of folder nodes.
 */
public class GraphFactory {
    /**
     * A new, empty graph for a folder node; the template is the graph the folder lies in.
     */
    public Graph createInnerGraph(Object template) {
        // Every call gives a new empty Graph2D, whatever the template is.
        return new Graph2D();
    }
}
