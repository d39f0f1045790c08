/*
 * An item list of nodes that can be filled from a cursor, gives a cursor over its array form, and
 * reads or pops its first node.
 */
package app.reflect;

/**
 * List of nodes.
 */
public class NodeList extends ItemList {
    public NodeList() {
    }

    public NodeList(NodeCursor c) {
        addAll(c);
    }

    public NodeCursor cursor() {
        return new ArrayCursor(toArray());
    }

    public Node firstNode() {
        return (Node) first();
    }

    public Node popNode() {
        return (Node) popFirst();
    }
}
