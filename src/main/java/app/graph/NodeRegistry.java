/*
 * Adds to or removes from the repainter the edge realizers of every edge at the node that shows an
 * item, looked up in the node's graph.
 */
package app.graph;

import app.reflect.EdgeCursor;
import app.reflect.Node;

/**
 * Registers the edges of an animated node with a repaint manager, since their ends follow the
 * node.
 */
final class NodeRegistry {
    private NodeRegistry() {
    }

    static void register(Item item, ViewRepainter listener) {
        Node node = item.getNode();
        // An item with no node, directly or through its parent, registers nothing.
        if (node != null) {
            Graph2D graph = (Graph2D) node.getGraph();
            for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
                listener.addEdge(graph.getEdgeRealizer(ec.edge()));
            }
        }
    }

    static void unregister(Item item, ViewRepainter listener) {
        Node node = item.getNode();
        if (node != null) {
            Graph2D graph = (Graph2D) node.getGraph();
            for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
                listener.removeEdge(graph.getEdgeRealizer(ec.edge()));
            }
        }
    }
}
