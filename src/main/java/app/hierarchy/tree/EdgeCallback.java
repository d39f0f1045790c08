package app.hierarchy.tree;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * A visitor for edges.
 */
public interface EdgeCallback
{
    /**
     * Processes an edge together with its end nodes.
     * 
     * @param e
     *            the edge to be processed.
     * @param collapsed
     *            the collapsed flag passed along with the edge.
     * @param source
     *            the source node of <code>e</code>.
     * @param target
     *            the target node of <code>e</code>.
     */
    public void handleEdge(Edge e, boolean collapsed, Node source, Node target);
}
