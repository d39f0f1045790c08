package app.reflect;

/**
 * Another name of {@link DataHandler}, which implements it.
 */
public interface Graph {
    boolean tracing = false;

    void removeNode(Node2 v);

    void reInsertNode(Node2 v);

    void removeEdge(Edge e);

    void reInsertEdge(Edge e);

    void setEndpoints(Edge e, Node2 source, Node2 target);

    int nodeCount();

    NodeCursor nodes();

    EdgeDoubleMap createEdgeMap();

    void disposeEdgeMap(EdgeMap map);

    void addDataProvider(Object key, DataProvider provider);

    DataProvider getDataProvider(Object key);

    void removeDataProvider(Object key);
}
