package L.j;

import app.reflect.EdgeDoubleMap;

/**
 * Another name of the edge map {@link EdgeDoubleMap}, which it extends.
 */
public interface M extends i, EdgeDoubleMap {
}
