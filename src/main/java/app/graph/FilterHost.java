package app.graph;

/**
 * What keeps a selection filter.
 */
interface FilterHost {
}
