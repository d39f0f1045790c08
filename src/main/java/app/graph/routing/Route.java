package app.graph.routing;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.ListCell;

/**
 * The edges around one face of an embedded graph, in the order they are met.
 */
public class Route extends EdgeList {
    /**
     * Puts f and then g where e was.
     */
    public void splice(Edge e, Edge f, Edge g) {
        // e must be in this route. Example: a e b becomes a f g b.
        ListCell cell = findCell(e);
        insertBefore(f, cell);
        insertBefore(g, cell);
        removeCell(cell);
    }
}
