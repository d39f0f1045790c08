package L.j;

import app.reflect.NodeList;

/**
 * Another name of {@link NodeList}, which it extends.
 */
public class H extends NodeList {
    public H() {
    }

    public H(b node) {
        add(node);
    }

    public C W_12() {
        return new CursorView(cursor());
    }

    /**
     * Takes out the first node.
     */
    public b S_3() {
        return (b) popFirst();
    }
}
