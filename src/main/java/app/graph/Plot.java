package app.graph;

/**
 * The set of snap lines that segments belong to.
 */
interface Plot {
}
