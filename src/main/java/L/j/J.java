package L.j;

import app.reflect.DataProvider;

/**
 * Another name of {@link DataProvider}, which it extends.
 */
public interface J extends DataProvider {
}
