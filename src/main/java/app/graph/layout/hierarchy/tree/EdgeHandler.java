package app.graph.layout.hierarchy.tree;

/**
 * Marks a class that keeps the edges of a clustered graph per cluster.
 */
public interface EdgeHandler {
}
