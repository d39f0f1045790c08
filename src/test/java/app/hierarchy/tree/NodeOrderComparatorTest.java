package app.hierarchy.tree;

import static org.junit.Assert.assertTrue;

import app.graph.Graph2D;
import app.reflect.Node;

import org.junit.Test;

public class NodeOrderComparatorTest {
    /**
     * Root graph: plain nodes "z" and "y", group "x" holding folder "a", whose inner graph holds
     * "m" and "b".
     */
    @Test
    public void nonFoldersFirstThenByLabel() {
        Graph2D root = new Graph2D();
        HierarchyManager manager = new HierarchyManager(root);
        Node z = labelled(root, "z");
        Node y = labelled(root, "y");
        Node folder = labelled(root, "a");
        Node m = labelled(root, "m");
        Node b = labelled(root, "b");
        // The folder gets its members before it is closed, so m and b end up in its inner graph.
        manager.convertToGroup(folder);
        manager.setParent(m, folder);
        manager.setParent(b, folder);
        manager.closeFolder(folder);
        NodeOrderComparator order = new NodeOrderComparator(manager);

        // A folder sorts after any plain node, here even though "a" comes before "z".
        assertTrue(order.compare(folder, z) > 0);
        assertTrue(order.compare(z, folder) < 0);
        assertTrue(order.compare(y, z) < 0);
        assertTrue(order.compare(z, y) > 0);
        assertTrue(order.compare(y, y) == 0);
        // each node is labelled by its own graph
        assertTrue(order.compare(m, z) < 0);
        assertTrue(order.compare(y, m) > 0);
        // Both nodes sit in the folder's inner graph and still compare by label: "b" before "m".
        assertTrue(order.compare(b, m) < 0);
    }

    private static Node labelled(Graph2D graph, String label) {
        Node v = graph.createNode();
        graph.setLabel(v, label);
        return v;
    }
}
