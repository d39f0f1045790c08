package L.j;

import app.reflect.Node;

/**
 * Another name of {@link Node}, which implements it, under the short names the bus routing calls.
 */
public interface b extends f {
    /**
     * The number of incoming edges.
     */
    default int H() {
        return ((Node) this).inDegree();
    }

    default int W_4() {
        return ((Node) this).degree();
    }

    default int S() {
        return ((Node) this).index();
    }

    default y S_4() {
        return new CursorView(((Node) this).edges());
    }

    default y W_7() {
        return new CursorView(((Node) this).outEdges());
    }

    /**
     * An edge between this node and the other one in either direction, or null.
     */
    default w L(b other) {
        return ((Node) this).getEdge((Node) other);
    }

    default d W_5() {
        return (d) ((Node) this).getGraph();
    }
}
