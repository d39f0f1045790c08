package L.j;

import app.reflect.NodeIndexMap;

/**
 * Another name of the node map {@link NodeIndexMap}, which it extends.
 */
public interface n extends i, NodeIndexMap {
}
