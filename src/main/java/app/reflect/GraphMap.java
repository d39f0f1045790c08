package app.reflect;

import app.util.Mapper;

/**
 * Map of a graph's nodes or edges, holding its values in an array by element index. The graph
 * moves the values along when it renumbers its elements.
 */
class GraphMap extends Mapper {
    /**
     * Grows on demand; index i holds the value of the element with index i.
     */
    private Object[] values = new Object[16];

    static int indexOf(Object key) {
        return key instanceof Edge ? ((Edge) key).index : ((Node) key).index;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        // An index past the array reads null without growing it.
        return i < values.length ? values[i] : null;
    }

    public void set(Object key, Object value) {
        int i = indexOf(key);
        if (i >= values.length) {
            // At length 16, index 20 grows the array to 32 and index 40 to 41.
            Object[] grown = new Object[Math.max(2 * values.length, i + 1)];
            System.arraycopy(values, 0, grown, 0, values.length);
            values = grown;
        }
        values[i] = value;
    }

    void clear() {
        // Back to 16 empty slots, dropping every value.
        values = new Object[16];
    }

    /**
     * Takes out the value at index i and moves the later ones down by one.
     */
    Object cut(int i) {
        if (i >= values.length) {
            // Nothing was stored that far, so there is no value to return.
            return null;
        }
        Object value = values[i];
        // For [a, b, c], cut(1) returns b and leaves [a, c, null].
        System.arraycopy(values, i + 1, values, i, values.length - i - 1);
        values[values.length - 1] = null;
        return value;
    }
}
