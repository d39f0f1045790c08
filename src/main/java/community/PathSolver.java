package community;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import java.util.ArrayList;

/**
 * The k cheapest paths from a source to a target, cheapest first, after Eppstein: a PathSearch
 * builds a shortest path tree toward the target, and the solver gives every node a heap of the
 * sidetracks (edges off the tree) that can be taken on its way to the target. Paths may pass a
 * node more than once. Costs must not be negative.
 */
public class PathSolver {
    private final Node[] nodes;
    private NodeMap map;
    private TreeNode[] trees;
    private EdgeMap sidetrackCosts;
    /**
     * Marks edges off the shortest path tree; only these go into heaps.
     */
    private EdgeMap sidetrackFlags;

    private PathSolver(Graph graph) {
        nodes = new Node[graph.nodeCount()];
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            nodes[c.node().index()] = c.node();
        }
    }

    /**
     * Up to k paths from source to target in increasing cost, each the list of its edges.
     */
    public static EdgeList[] findPaths(Graph graph, DataProvider costs, Node source, Node target, int k) {
        PathSolver solver = new PathSolver(graph);
        ArrayList paths = new ArrayList();
        for (PathSearch search = new PathSearch(solver, graph, costs, source, target, k, k); search.ok(); search.next()) {
            paths.add(search.current());
        }
        // the search's node map is given back to the graph
        if (solver.map != null) {
            graph.disposeNodeMap(solver.map);
        }
        return (EdgeList[]) paths.toArray(new EdgeList[paths.size()]);
    }

    /**
     * Adds the tree edges from one node to a node on its tree path.
     */
    void appendPath(Node from, Node to, NodeMap pred, EdgeList out) {
        // from == to adds nothing. to must lie on from's tree path, following each tree edge
        // toward its target.
        while (from != to) {
            Edge edge = (Edge) pred.get(from);
            out.add(edge);
            from = edge.target();
        }
    }

    /**
     * Gives the node of index node its heap: the heap of its tree parent with the node's own
     * sidetracks inserted. The parent's heap must be built first; the target passes -1.
     */
    void buildHeap(int node, int parent) {
        ArrayList out = new ArrayList();
        // Insertion sort by sidetrack cost. Strict > keeps equal costs in out edge order.
        for (Edge edge = nodes[node].firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
            if (sidetrackFlags.getBool(edge)) {
                int i = out.size();
                while (i > 0 && sidetrackCosts.getDouble(out.get(i - 1)) > sidetrackCosts.getDouble(edge)) {
                    i--;
                }
                out.add(i, edge);
            }
        }
        // The target passes -1 and so starts from an empty heap.
        TreeNode heap = parent < 0 ? null : trees[parent];
        if (!out.isEmpty()) {
            // sorted, the other sidetracks form an array heap
            TreeNode entry = new TreeNode();
            entry.edge = (Edge) out.remove(0);
            entry.edges = out;
            entry.size = out.size();
            // insert() copies the nodes it changes, so the parent's heap stays intact and can be
            // shared.
            heap = insert(heap, entry);
        }
        // Null when neither the node nor any node on its tree path has a sidetrack.
        trees[node] = heap;
    }

    /**
     * Inserts an entry without children into the heap, leaving the heap unchanged: the nodes on
     * the way down are copied. Each step goes into the right subheap, which then becomes the left
     * one, so the heap stays balanced.
     */
    private TreeNode insert(TreeNode heap, TreeNode entry) {
        if (heap == null) {
            // An empty heap takes the entry itself; nothing is copied.
            return entry;
        }
        // Strict <, so on equal cost the existing top stays above the entry.
        boolean entryFirst = sidetrackCosts.getDouble(entry.edge) < sidetrackCosts.getDouble(heap.edge);
        TreeNode top = entryFirst ? entry : copy(heap);
        top.left = insert(heap.right, entryFirst ? copy(heap) : entry);
        // The children swap places, which keeps the two subheaps' sizes within one of each other.
        top.right = heap.left;
        return top;
    }

    private static TreeNode copy(TreeNode node) {
        // Children are not copied; insert() sets them right after.
        TreeNode copy = new TreeNode();
        copy.edge = node.edge;
        // The sidetrack list is shared by the entry and all its copies.
        copy.edges = node.edges;
        copy.size = node.size;
        return copy;
    }

    static void setMap(PathSolver solver, NodeMap map) {
        solver.map = map;
    }

    static void setTrees(PathSolver solver, TreeNode[] trees) {
        solver.trees = trees;
    }

    static TreeNode[] getTrees(PathSolver solver) {
        return solver.trees;
    }

    static void setSidetrackCosts(PathSolver solver, EdgeMap costs) {
        solver.sidetrackCosts = costs;
    }

    static EdgeMap getSidetrackCosts(PathSolver solver) {
        return solver.sidetrackCosts;
    }

    static void setSidetrackFlags(PathSolver solver, EdgeMap flags) {
        solver.sidetrackFlags = flags;
    }

    static EdgeMap getSidetrackFlags(PathSolver solver) {
        return solver.sidetrackFlags;
    }
}
