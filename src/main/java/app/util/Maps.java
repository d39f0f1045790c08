package app.util;

import app.reflect.EdgeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps that hold their values in a {@link java.util.Map}, for keys of any kind.
 */
public class Maps {
    public static EdgeMap createEdgeMap() {
        // It is backed by a HashMap, so nodes, edges or any key with equals and hashCode work.
        return fromMap(new HashMap());
    }

    public static Mapper fromMap(final Map map) {
        return new Mapper() {
            public Object get(Object key) {
                // A missing key reads null, which the typed getters turn into 0 or false.
                return map.get(key);
            }

            public void set(Object key, Object value) {
                map.put(key, value);
            }
        };
    }
}
