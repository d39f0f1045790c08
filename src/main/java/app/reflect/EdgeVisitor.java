package app.reflect;

/**
 * List of edges.
 */
public class EdgeVisitor extends ItemList {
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
