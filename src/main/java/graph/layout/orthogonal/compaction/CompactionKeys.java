package graph.layout.orthogonal.compaction;

/**
 * Keys of the data providers an orthogonal layout reads.
 */
public class CompactionKeys {
    /**
     * Edge key: true for the split edges, which the layout keeps as short as it can.
     */
    public static final Object SPLIT_EDGE_KEY = "graph.layout.orthogonal.compaction.CompactionKeys.SPLIT_EDGE_KEY";
}
