package app.labels;

import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;

/**
 * The nodes to be placed and the edges that tie them to the rest of the graph; with a node, the
 * labels are at that node.
 */
class EdgeLabelSet {
    private final Node node;
    private final NodeList nodes;
    private final EdgeList edges;

    EdgeLabelSet(Node node, NodeList nodes, EdgeList edges) {
        this.node = node;
        this.nodes = nodes;
        this.edges = edges;
    }

    /**
     * A null node means the set is not tied to one node.
     */
    boolean isAtNode() {
        return node != null;
    }

    Node getNode() {
        return node;
    }

    NodeCursor getNodes() {
        return nodes.cursor();
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers show here.
     */
    EdgeList getEdges() {
        return edges;
    }
}
