package app.community;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import community.AssignmentListenerBase;
import java.util.ArrayList;

/**
 * Connectivity of a graph whose edges are taken as undirected, and the edges that give it.
 */
public class GraphConnectivity {
    public static boolean isConnected(Graph graph) {
        Search search = new Search(graph);
        int roots = 0;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            // Nodes left without a parent are the search's tree roots, one per connected part.
            if (search.parent[c.node().index()] == null) {
                roots++;
            }
        }
        // An empty graph has no roots and counts as connected.
        return roots <= 1;
    }

    /**
     * Joins the connected parts by a chain of new edges, which it returns.
     */
    public static EdgeList connect(Graph graph) {
        EdgeList added = new EdgeList();
        Search search = new Search(graph);
        Node last = null;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            if (search.parent[c.node().index()] == null) {
                if (last != null) {
                    // Each tree root is chained to the previous one, so k parts get k - 1 new
                    // edges.
                    added.add(graph.createEdge(last, c.node()));
                }
                last = c.node();
            }
        }
        return added;
    }

    /**
     * Connects the graph, then adds edges until no node's removal disconnects it, and returns all
     * new edges. Where a node other than the root of the search cuts off the subtree of its child,
     * the child is joined to the root; the children of the root, which it cuts off from each
     * other, are chained.
     */
    public static EdgeList biconnect(Graph graph) {
        EdgeList added = connect(graph);
        // The second search runs on the now connected graph, so it has a single root.
        Search search = new Search(graph);
        Node lastOfRoot = null;
        for (int i = 0; i < search.cutOff.size(); i++) {
            Node child = (Node) search.cutOff.get(i);
            // A cut-off child below a non-root parent is joined to the root. The root's children
            // are chained, so k children get k - 1 edges.
            if (search.parent[child.index()] != search.root) {
                added.add(graph.createEdge(child, search.root));
            } else {
                if (lastOfRoot != null) {
                    added.add(graph.createEdge(lastOfRoot, child));
                }
                lastOfRoot = child;
            }
        }
        return added;
    }

    /**
     * Depth-first search that keeps each node's parent and low point, the lowest number reached
     * from its subtree by one edge, and the children whose subtree their parent cuts off. The low
     * points count the edges biconnect adds from such children to the root (number 0).
     */
    private static class Search extends AssignmentListenerBase {
        final Node[] parent;
        final int[] number;
        final int[] low;
        final ArrayList cutOff = new ArrayList();
        Node root;

        Search(Graph graph) {
            parent = new Node[graph.nodeCount()];
            number = new int[graph.nodeCount()];
            low = new int[graph.nodeCount()];
            start(graph);
        }

        protected void assign(Node node, int n) {
            // The low point starts at the node's own number.
            number[node.index()] = low[node.index()] = n;
            if (n == 0) {
                root = node;
            }
        }

        protected void visitEdge(Edge edge, Node endNode, boolean treeEdge) {
            Node node = edge.opposite(endNode);
            if (treeEdge) {
                parent[endNode.index()] = node;
                // The child's low must be final here, so its subtree must be done before this tree
                // edge is seen.
                low[node.index()] = Math.min(low[node.index()], low[endNode.index()]);
                // The child's subtree reaches nothing above the parent, so removing the parent
                // cuts it off. The root has number 0, so every child of the root is listed.
                if (low[endNode.index()] >= number[node.index()]) {
                    cutOff.add(endNode);
                    // Sets the parent's low to 0 to count the edge biconnect adds from this child
                    // to the root, so ancestors do not report the same cut again.
                    low[node.index()] = 0;
                }
            } else {
                // A non-tree edge to an earlier-numbered node may lower the low point.
                low[node.index()] = Math.min(low[node.index()], number[endNode.index()]);
            }
        }
    }
}
