/*
 * Holds edges in ItemList's doubly linked list and returns them typed as Edge: singly, as an
 * array, or through a cursor.
 */
package app.reflect;

/**
 * List of edges.
 */
public class EdgeList extends ItemList {
    public EdgeList() {
    }

    public EdgeList(Edge e) {
        add(e);
    }

    /**
     * The cursor walks an array copied at this call, so the list may change while it runs.
     */
    public EdgeCursor edges() {
        return new ArrayCursor(toArray());
    }

    public Edge firstEdge() {
        return (Edge) first();
    }

    public Edge lastEdge() {
        return (Edge) last();
    }

    public Edge[] toEdgeArray() {
        return (Edge[]) toArray(new Edge[size()]);
    }
}
