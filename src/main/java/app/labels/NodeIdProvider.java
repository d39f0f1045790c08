package app.labels;

import app.reflect.DataProvider;
import app.util.Mapper;

/**
 * The node ids of the placer's graph while it holds a helper node: a node the ids do not know,
 * such as the helper node, is its own id.
 */
class NodeIdProvider extends Mapper {
    private final DataProvider ids;

    /**
     * The placer is not kept.
     */
    NodeIdProvider(EdgeLabelPlacer placer, DataProvider ids) {
        this.ids = ids;
    }

    public Object get(Object node) {
        Object id = ids.get(node);
        // Falls back to the node itself when the ids give null.
        return id != null ? id : node;
    }
}
