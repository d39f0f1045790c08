package graph.layout.orthogonal.shape;

/**
 * Splits nodes of a graph for an orthogonal layout.
 */
public interface Splitter {
}
