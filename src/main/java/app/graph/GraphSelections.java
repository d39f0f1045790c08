package app.graph;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.util.Mapper;

/**
 * The selection of a graph as maps: getBool tells whether a node or edge is selected now.
 */
public class GraphSelections {
    public static NodeMap nodeSelectionMap(final Graph2D graph) {
        // Each get reads the graph at that moment, so the map follows later selection changes
        // instead of keeping a snapshot.
        return new Mapper() {
            public Object get(Object node) {
                return Boolean.valueOf(graph.isSelected((Node) node));
            }
        };
    }

    public static DataProvider nodeSelection(Graph2D graph) {
        return nodeSelectionMap(graph);
    }

    public static DataProvider edgeSelection(final Graph2D graph) {
        return new Mapper() {
            public Object get(Object edge) {
                // Edge selection is read from the edge's realizer, not from the graph.
                return Boolean.valueOf(graph.getEdgeRealizer((Edge) edge).isSelected());
            }
        };
    }
}
