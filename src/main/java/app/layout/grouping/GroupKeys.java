package app.layout.grouping;

/**
 * Keys of the node data providers that describe the groups of a graph: whether a node is a group
 * node, the id of each node and the id of its parent, which is null for a top-level node. Group
 * nodes can also have insets and a minimum size.
 */
public class GroupKeys {
    public static final Object GROUP_KEY = "app.layout.grouping.GroupKeys.GROUP_KEY";
    public static final Object NODE_ID_KEY = "app.layout.grouping.GroupKeys.NODE_ID_KEY";
    /**
     * Parent ids are matched against the node ids by equals and hashCode; an id that names no node
     * makes the node top-level.
     */
    public static final Object PARENT_ID_KEY = "app.layout.grouping.GroupKeys.PARENT_ID_KEY";
    public static final Object INSETS_KEY = "app.layout.grouping.GroupKeys.INSETS_KEY";
    public static final Object NODE_SIZE_KEY = "app.layout.grouping.GroupKeys.NODE_SIZE_KEY";
}
