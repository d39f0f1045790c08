package L.j;

import app.reflect.DataProvider;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.LinkedHashSet;

/**
 * A {@link app.reflect.Graph} that also tells the keys of its data providers, gives its nodes as an
 * array and tells whether it holds a node.
 */
public class Graph extends app.reflect.Graph {
    /**
     * Keeps the keys in insertion order and drops duplicates, so a key added twice keeps its first
     * position.
     */
    private final LinkedHashSet keys = new LinkedHashSet();

    /**
     * The nodes in their order, in a new array.
     */
    public Node[] getNodeArray() {
        NodeCursor nc = nodes();
        Node[] all = new Node[nc.size()];
        // The array is sized from the cursor, so the graph must not change while it is being
        // filled.
        for (int i = 0; nc.ok(); nc.next()) {
            all[i++] = nc.node();
        }
        return all;
    }

    /**
     * Whether the node is in this graph.
     */
    public boolean contains(Node node) {
        // A null node gives false. The graph is compared by identity.
        return node != null && node.getGraph() == this;
    }

    /**
     * The keys of the data providers, in the order they were added.
     */
    public Object[] getDataProviderKeys() {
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
