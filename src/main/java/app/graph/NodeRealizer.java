package app.graph;

/**
 * Another name of {@link Item}.
 */
public abstract class NodeRealizer extends Item {
}
