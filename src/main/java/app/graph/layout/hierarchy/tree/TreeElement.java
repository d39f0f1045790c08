package app.graph.layout.hierarchy.tree;

/**
 * Anything that stands at a place of a cluster tree: a tree node or the data kept for one.
 */
public interface TreeElement {
}
