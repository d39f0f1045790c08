package app.graph;

/**
 * What keeps a graph refresh listener.
 */
interface GraphOwner {
}
