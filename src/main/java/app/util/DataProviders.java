package app.util;

import app.reflect.DataProvider;

/**
 * Ready-made data providers.
 */
public class DataProviders {
    /**
     * Gives the value for every key.
     */
    public static DataProvider constant(final Object value) {
        return new Mapper() {
            // The key is ignored, so null or unknown keys also give the value.
            public Object get(Object key) {
                return value;
            }
        };
    }
}
