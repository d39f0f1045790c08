package community;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.DataProviders;
import app.util.IndexMaps;
import app.util.heap.Heap;

/**
 * Shortest path distances (Dijkstra); costs must not be negative.
 */
class Propagator {
    /**
     * Each node gets its distance from root in dist, Double.MAX_VALUE when it is not reached, and
     * in pred the last edge of its shortest path, null for root and nodes not reached. Undirected,
     * edges are followed both ways.
     */
    static void shortestPathTree(Graph graph, Node root, boolean directed, DataProvider cost, NodeMap dist, NodeMap pred) {
        // Every node starts at Double.MAX_VALUE, so the test below can tell a node reached for the
        // first time from one reached again on a shorter path.
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            dist.setDouble(c.node(), Double.MAX_VALUE);
            pred.set(c.node(), null);
        }
        Heap queue = new Heap(graph);
        dist.setDouble(root, 0);
        queue.push(root, 0);
        while (!queue.isEmpty()) {
            Node node = queue.pop();
            for (EdgeCursor c = directed ? node.outEdges() : node.edges(); c.ok(); c.next()) {
                Edge edge = c.edge();
                Node other = edge.opposite(node);
                // The node was popped with its final distance. With costs of at least zero, a node
                // already popped never gets a smaller d, so decrease is only used on nodes still
                // in the queue.
                double d = dist.getDouble(node) + cost.getDouble(edge);
                if (d < dist.getDouble(other)) {
                    // Reached for the first time, so the node is pushed; otherwise it is already
                    // queued and only its key drops.
                    if (dist.getDouble(other) == Double.MAX_VALUE) {
                        queue.push(other, d);
                    } else {
                        queue.decrease(other, d);
                    }
                    // The distance is written after the queue call, because the test above must
                    // see the old value.
                    dist.setDouble(other, d);
                    pred.set(other, edge);
                }
            }
        }
    }

    /**
     * Row i of out gets the distances from the node of index i, by node index; weights are by
     * edge index.
     */
    static void allPairsDistances(Graph graph, boolean directed, double[] weights, double[][] out) {
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            // Each run fills one row of out, so out needs nodeCount rows of nodeCount entries.
            // Weights are read by edge index. The pred array of each run is dropped.
            shortestPathTree(graph, c.node(), directed, IndexMaps.createDoubleEdgeMap(weights),
                IndexMaps.createDoubleNodeMap(out[c.node().index()]), IndexMaps.createNodeMap(new Edge[graph.nodeCount()]));
        }
    }

    /**
     * The number of edges from node to each node, by node index.
     */
    static void distancesFrom(Graph graph, Node node, boolean directed, double[] out) {
        // Every edge costs 1, so on a path a-b-c the distances from a are 0, 1 and 2. Nodes not
        // reached keep Double.MAX_VALUE.
        shortestPathTree(graph, node, directed, DataProviders.constant(new Double(1)),
            IndexMaps.createDoubleNodeMap(out), IndexMaps.createNodeMap(new Edge[graph.nodeCount()]));
    }
}
