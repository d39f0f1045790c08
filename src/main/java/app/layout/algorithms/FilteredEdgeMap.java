package app.layout.algorithms;

import app.reflect.DataProvider;
import app.reflect.EdgeMap;
import app.util.Mapper;

/**
 * An edge map that reads from the map and writes to it only the values of the edges that the
 * filter marks true.
 */
class FilteredEdgeMap extends Mapper {
    private final EdgeMap map;
    private final DataProvider filter;

    FilteredEdgeMap(EdgeMap map, DataProvider filter) {
        this.map = map;
        this.filter = filter;
    }

    /**
     * Reads are not filtered: every edge's value is visible.
     */
    public Object get(Object edge) {
        return map.get(edge);
    }

    public void set(Object edge, Object value) {
        // Writes for edges outside the filter are dropped, so their old values stay in the map.
        if (filter.getBool(edge)) {
            map.set(edge, value);
        }
    }
}
