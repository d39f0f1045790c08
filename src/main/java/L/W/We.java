package L.W;

import L.j.M;
import L.j.i;
import L.j.n;
import app.util.Maps;

import java.util.HashMap;

/**
 * Another name of {@link Maps}, which it extends: maps for keys of any kind, held in a hash map.
 */
public class We extends Maps {
    public static n W() {
        return new Table();
    }

    public static M W_9() {
        return new Table();
    }

    public static i W_11() {
        return new Table();
    }

    static class Table extends k implements n, M {
        private final HashMap values = new HashMap();

        public Object get(Object key) {
            return values.get(key);
        }

        public void set(Object key, Object value) {
            values.put(key, value);
        }

        public void W(Object key, Object value) {
            set(key, value);
        }

        public void W(Object key, int value) {
            setInt(key, value);
        }

        public void W(Object key, double value) {
            setDouble(key, value);
        }

        public void W(Object key, boolean value) {
            setBool(key, value);
        }
    }
}
