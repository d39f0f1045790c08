package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Walks one graph of a hierarchy, the root graph or the inner graph of a folder: its top nodes,
 * whose parent is the scope node (the folder, null for the root graph), together with the edges
 * that leave its group nodes. Each node comes in
 * turn ({@link NodeIterator}), and after a group node the edges that its members and the members
 * of the groups nested in it have to the nodes of the scope, or into nodes that came before
 * ({@link PathSearch}).
 * <p>
 * The walk is a stack of steps. The step on top works until it is done, and every step stops as
 * soon as it has put a node or an edge into the queue, which {@link #next()} empties first.
 */
public class GroupTraversal implements Iterator {
    final HierarchyManager manager;
    private final Node scope;
    final LinkedList queue = new LinkedList();
    final ArrayList stack = new ArrayList();
    /**
     * The nodes walked so far, by index.
     */
    final BitSet visited = new BitSet();

    public GroupTraversal(HierarchyManager manager, Graph level) {
        this.manager = manager;
        // The scope is the folder node of the level graph, or null for the root graph.
        this.scope = manager.nodeFor(level);
        // The walk starts with the node step alone; steps push others as they go.
        stack.add(new NodeIterator(this));
    }

    static Node getScope(GroupTraversal traversal) {
        return traversal.scope;
    }

    void visit(Node node) {
        queue.add(node);
    }

    void addEdge(Edge edge) {
        queue.add(edge);
    }

    public boolean hasNext() {
        // Steps run only while the queue is empty. The loop stops once something is queued or no
        // step is left.
        while (queue.isEmpty() && !stack.isEmpty()) {
            int top = stack.size() - 1;
            // A step that returns true is finished and popped. A step pushed by another finishes
            // before the one below it goes on.
            if (((SearchStep) stack.get(top)).advance()) {
                stack.remove(top);
            }
        }
        return !queue.isEmpty();
    }

    /**
     * The next node or edge of the walk.
     */
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Nodes and edges leave in the order they were queued.
        return queue.removeFirst();
    }
}
