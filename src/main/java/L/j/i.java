package L.j;

import app.core.DataMap;

/**
 * Another name of {@link DataMap}, which it extends, taking values as {@link q} does.
 */
public interface i extends DataMap, J, q {
}
