package app.reflect;

/**
 * A change of a {@link Graph}. Types: 0 node created, 1 edge created, 2 and 3 before and
 * after a node is removed, 4 and 5 before and after an edge is removed, 6 node reinserted, 7 edge
 * reinserted, 8 and 9 before and after an edge changes its ends, 12 and 13 begin and end of an
 * update batch. The payload is the node or edge, null for 12 and 13.
 */
public class GraphEvent {
    private final Graph graph;
    private final int type;
    private final Object payload;

    public GraphEvent(Graph graph, int type, Object payload) {
        this.graph = graph;
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        // After event 3 or 5 the payload's getGraph already returns null.
        return payload;
    }

    public Graph getGraph() {
        return graph;
    }
}
