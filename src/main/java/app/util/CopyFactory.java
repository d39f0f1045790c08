package app.util;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

/**
 * Makes the copies of nodes and edges that a {@link GraphCopier} puts into the target graph.
 */
public interface CopyFactory {
    /**
     * The node returned here is what the copier maps the source node to.
     */
    Node copyNode(Graph target, Node node);

    /**
     * A copy of the edge between the copies of its ends.
     */
    Edge copyEdge(Graph target, Node source, Node sink, Edge edge);
}
