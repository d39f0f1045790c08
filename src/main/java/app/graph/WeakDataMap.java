/*
 * Maps keys to values with both held weakly. The WeakHashMap drops an entry once its key is
 * collected, and the WeakReference lets the value be collected as well, after which get returns
 * null.
 */
package app.graph;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

final class WeakDataMap {
    private final WeakHashMap map;

    WeakDataMap() {
        this.map = new WeakHashMap();
    }

    void put(Object object, Object value) {
        this.map.put(object, new WeakReference(value));
    }

    Object get(Object object) {
        WeakReference reference = (WeakReference) this.map.get(object);

        // A missing entry and a value that has already been collected both give null.
        if (reference == null)
            return null;

        return reference.get();
    }

    void clear() {
        this.map.clear();
    }
}
