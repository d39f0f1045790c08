package app.reflect;

/**
 * Another name of {@link DataHandler}, which extends it.
 */
public abstract class Graph {
    public static boolean tracing;

    public abstract void removeNode(Node v);

    public abstract void reInsertNode(Node v);

    public abstract void removeEdge(Edge e);

    public abstract void reInsertEdge(Edge e);

    public abstract void setEndpoints(Edge e, Node source, Node target);

    public abstract int nodeCount();

    public abstract NodeCursor nodes();

    public abstract EdgeMap createEdgeMap();

    public abstract void disposeEdgeMap(EdgeMap map);

    public abstract void addDataProvider(Object key, DataProvider provider);

    public abstract DataProvider getDataProvider(Object key);

    public abstract void removeDataProvider(Object key);
}
