package community;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import java.util.Arrays;

/**
 * Depth-first search that follows edges in either direction and each edge once. Subclasses hear
 * of every node as it is reached and of every edge once it has been followed.
 */
public class AssignmentListenerBase {
    public AssignmentListenerBase() {
    }

    /**
     * Searches from every node not reached yet, in node order.
     */
    public void start(Graph graph) {
        // -1 marks a node not reached yet; otherwise it holds the node's number.
        int[] number = new int[graph.nodeCount()];
        Arrays.fill(number, -1);
        // Indexed by edge; an edge is marked once it is taken from either end, so the other end
        // skips it and every edge is reported once.
        boolean[] followed = new boolean[graph.edgeCount()];
        Edge[] treeEdge = new Edge[graph.nodeCount()];
        // Each reached node keeps its own cursor, so the search resumes where it left off without
        // recursion and without a deep call stack.
        EdgeCursor[] edges = new EdgeCursor[graph.nodeCount()];
        int count = 0;
        for (NodeCursor roots = graph.nodes(); roots.ok(); roots.next()) {
            Node node = roots.node();
            if (number[node.index()] >= 0) {
                continue;
            }
            assign(node, number[node.index()] = count++);
            edges[node.index()] = node.edges();
            // node becomes null only after the root is done, because a root has no tree edge.
            while (node != null) {
                EdgeCursor c = edges[node.index()];
                if (!c.ok()) {
                    // the node is done: back along its tree edge, if it has one
                    Edge edge = treeEdge[node.index()];
                    if (edge != null) {
                        visitEdge(edge, node, true);
                    }
                    node = edge == null ? null : edge.opposite(node);
                    continue;
                }
                Edge edge = c.edge();
                // The cursor moves on before the edge is handled, so on return to this node the
                // next edge comes up.
                c.next();
                if (followed[edge.index()]) {
                    continue;
                }
                followed[edge.index()] = true;
                Node other = edge.opposite(node);
                // The other end was reached already, so this is not a tree edge and is reported at
                // once. A self loop lands here too.
                if (number[other.index()] >= 0) {
                    visitEdge(edge, other, false);
                    continue;
                }
                // Kept so the search can step back to node once other is done.
                treeEdge[other.index()] = edge;
                assign(other, number[other.index()] = count++);
                edges[other.index()] = other.edges();
                node = other;
            }
        }
    }

    /**
     * A node is reached; number counts the nodes reached before it.
     */
    protected void assign(Node node, int number) {
    }

    /**
     * An edge has been followed to endNode: a tree edge, through which endNode was reached, once
     * the search from endNode is done; any other edge at once.
     */
    protected void visitEdge(Edge edge, Node endNode, boolean treeEdge) {
    }
}
