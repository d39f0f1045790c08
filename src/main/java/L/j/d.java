package L.j;

import app.reflect.DataHandler;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.LinkedHashSet;

/**
 * Another name of {@link DataHandler}, which it extends, under the short names the bus routing
 * calls. It also tells the keys of its data providers.
 */
public class d extends DataHandler {
    private final LinkedHashSet keys = new LinkedHashSet();

    public int H() {
        return nodeCount();
    }

    public int S() {
        return edgeCount();
    }

    public C W_18() {
        return new CursorView(nodes());
    }

    public y W_19() {
        return new CursorView(edges());
    }

    public b W_39() {
        return createNode();
    }

    public w W_38(b source, b target) {
        return createEdge((Node) source, (Node) target);
    }

    public b[] W_16() {
        NodeCursor nc = nodes();
        b[] all = new b[nc.size()];
        for (int i = 0; nc.ok(); nc.next()) {
            all[i++] = nc.node();
        }
        return all;
    }

    public boolean W_13(b node) {
        return node != null && ((Node) node).getGraph() == this;
    }

    public void B(b node) {
        removeNode((Node) node);
    }

    public void O(w edge) {
        removeEdge((Edge) edge);
    }

    public void L(w edge, b source, b target) {
        setEndpoints((Edge) edge, (Node) source, (Node) target);
    }

    /**
     * The keys of the data providers, in the order they were added.
     */
    public Object[] W() {
        return keys.toArray();
    }

    public void addDataProvider(Object key, DataProvider provider) {
        keys.add(key);
        super.addDataProvider(key, provider);
    }

    public void removeDataProvider(Object key) {
        keys.remove(key);
        super.removeDataProvider(key);
    }
}
