package app.graph;

/**
 * Geometry a renderer keeps for an edge beside its path, handed to the edge painter.
 */
interface EdgeGeometry {
}
