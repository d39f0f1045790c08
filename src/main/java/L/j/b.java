package L.j;

import app.reflect.Node2;

/**
 * Another name of {@link Node2}, which implements it, under the short names the bus routing calls.
 */
public interface b extends f {
    /**
     * The number of incoming edges.
     */
    default int H() {
        return ((Node2) this).inDegree();
    }

    default int W_4() {
        return ((Node2) this).degree();
    }

    default int S() {
        return ((Node2) this).index();
    }

    default y S_4() {
        return new CursorView(((Node2) this).edges());
    }

    default y W_7() {
        return new CursorView(((Node2) this).outEdges());
    }

    /**
     * An edge between this node and the other one in either direction, or null.
     */
    default w L(b other) {
        return ((Node2) this).getEdge((Node2) other);
    }

    default d W_5() {
        return (d) ((Node2) this).getGraph();
    }
}
