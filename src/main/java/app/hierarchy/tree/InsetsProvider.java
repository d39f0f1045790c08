package app.hierarchy.tree;

import app.geom.Insets2D;
import app.graph.Graph2D;
import app.reflect.Node;

/**
 * Gives the insets of a node of a graph.
 */
public interface InsetsProvider {
    /**
     * Returns the insets of the node as it lies in the given graph.
     */
    Insets2D computeInsets(Graph2D graph, Node node);
}
