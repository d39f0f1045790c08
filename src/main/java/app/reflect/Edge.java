package app.reflect;

/**
 * A directed edge of a {@link Graph}. Its index is its position among the edges of its
 * graph, from 0 to edgeCount - 1.
 */
public class Edge {
    Graph graph;
    int index;
    Node source;
    Node target;
    /**
     * Set by hideEdge and cleared by unhideEdge; removeEdge leaves it false.
     */
    boolean hidden;
    // map values kept while it is out of the graph
    Object[] saved;
    /**
     * Neighbours in the source's outgoing and the target's incoming edge lists.
     */
    Edge nextOut;
    Edge prevOut;
    Edge nextIn;
    Edge prevIn;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public int index() {
        return index;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public Node opposite(Node node) {
        // Any node other than the source, even one not on the edge, gets the source.
        return node == source ? target : source;
    }

    public boolean isLoop() {
        return source == target;
    }

    /**
     * Whether the edge is hidden: out of its graph until unhideEdge brings it back.
     */
    public boolean isHidden() {
        return hidden;
    }

    public Edge nextOutEdge() {
        return nextOut;
    }

    public Edge nextInEdge() {
        return nextIn;
    }

    /**
     * The graph holding this edge, null once it is removed or hidden.
     */
    public Graph getGraph() {
        return graph;
    }
}
