package app.hierarchy.tree;

/**
 * Manages the nesting of graphs in group and folder nodes. Declared here as the type of
 * {@link app.graph.Graph2D#getGroupManager()}; its members come with the hierarchy.
 */
public class HierarchyManager {
}
