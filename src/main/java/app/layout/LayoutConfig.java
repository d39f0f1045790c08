package app.layout;

/**
 * A layouter: computes a new geometry for the nodes and edges of a layout graph.
 */
public interface LayoutConfig {
    /**
     * Whether the layouter can lay out the graph.
     */
    boolean canLayout(LayoutGraph graph);

    /**
     * Callers may check canLayout first, as ConfigAdapter does.
     */
    void doLayout(LayoutGraph graph);
}
