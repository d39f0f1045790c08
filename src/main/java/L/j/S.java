package L.j;

import app.reflect.EdgeVisitor;

/**
 * Another name of the edge list {@link EdgeVisitor}, which it extends.
 */
public class S extends EdgeVisitor {
    public S() {
    }

    /**
     * A list of the cursor's edges from its current position on.
     */
    public S(y edges) {
        for (; edges.W_7(); edges.j()) {
            add(edges.W_5());
        }
    }

    public y W_12() {
        return new CursorView(cursor());
    }
}
