package app.util;

import app.reflect.DataProvider;
import app.reflect.Edge;

/**
 * Edge providers that give the value of a node provider at an end of the edge.
 */
public class EndpointData {
    public static DataProvider fromSource(final DataProvider nodes) {
        return new Mapper() {
            public Object get(Object edge) {
                // The key must be an Edge, since any other key makes the cast fail.
                return nodes.get(((Edge) edge).source());
            }
        };
    }

    public static DataProvider fromTarget(final DataProvider nodes) {
        return new Mapper() {
            public Object get(Object edge) {
                // This works like fromSource, but reads the node provider at the target end.
                return nodes.get(((Edge) edge).target());
            }
        };
    }
}
