package app.labels;

import app.reflect.DataProvider;
import app.reflect.Node;
import app.util.Mapper;

/**
 * The parent ids of the placer's graph while it holds a helper node: the helper node's parent is
 * the anchor's group.
 */
class ParentIdProvider extends Mapper {
    private final Node helper;
    private final Object groupId;
    private final DataProvider parentIds;

    ParentIdProvider(EdgeLabelPlacer placer, Node helper, Object groupId, DataProvider parentIds) {
        this.helper = helper;
        this.groupId = groupId;
        this.parentIds = parentIds;
    }

    public Object get(Object node) {
        // Compared by identity; every other node, even one whose parent id is null, goes to the
        // original provider.
        return node == helper ? groupId : parentIds.get(node);
    }
}
