/*
 * Wraps an array as a map that reads and writes the slot at the key's index;
 * java.lang.reflect.Array boxes and unboxes the values of double and boolean arrays.
 */
package app.util;

import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.reflect.NodeMap;

import java.lang.reflect.Array;

/**
 * Maps over a given array, which holds the value of each node or edge at its index.
 */
public class IndexMaps {
    public static NodeMap createNodeMap(Object[] values) {
        return new ArrayMap(values);
    }

    public static NodeMap createDoubleNodeMap(double[] values) {
        return new ArrayMap(values);
    }

    public static EdgeMap createDoubleEdgeMap(double[] values) {
        return new ArrayMap(values);
    }

    public static EdgeMap createBooleanEdgeMap(boolean[] values) {
        return new ArrayMap(values);
    }

    private static class ArrayMap extends Mapper {
        private final Object array;

        ArrayMap(Object array) {
            this.array = array;
        }

        /**
         * Any key that is not an Edge is cast to Node.
         */
        private static int indexOf(Object key) {
            return key instanceof Edge ? ((Edge) key).index() : ((Node) key).index();
        }

        public Object get(Object key) {
            return Array.get(array, indexOf(key));
        }

        /**
         * For a double array the value must be a Number that widens to double, such as the Double
         * that setDouble passes.
         */
        public void set(Object key, Object value) {
            Array.set(array, indexOf(key), value);
        }
    }
}
