/*
 * Checks that biconnect adds edges until removing any single node leaves the graph connected, and
 * that connect joins the two components of a small graph with one new edge.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import java.util.ArrayList;
import org.junit.Test;

public class GraphConnectivityTest {
    @Test
    public void biconnectLeavesNoCutVertex() {
        // a star 0-(1,2,3), a path 3-4-5 and a lone node 6
        Graph graph = new Graph();
        Node[] v = new Node[7];
        for (int i = 0; i < v.length; i++) {
            v[i] = graph.createNode();
        }
        graph.createEdge(v[0], v[1]);
        graph.createEdge(v[0], v[2]);
        graph.createEdge(v[3], v[0]);
        graph.createEdge(v[3], v[4]);
        graph.createEdge(v[5], v[4]);
        assertFalse(GraphConnectivity.isConnected(graph));
        int added = GraphConnectivity.biconnect(graph).size();
        // biconnect returns the edges it added, so the count shows it added nothing beyond those
        // to the five original edges.
        assertEquals(5 + added, graph.edgeCount());
        for (int i = 0; i < v.length; i++) {
            ArrayList edges = new ArrayList();
            // The node's edges are saved before removal because removing the node hides them too;
            // they are reinserted after the node.
            for (EdgeCursor c = v[i].edges(); c.ok(); c.next()) {
                edges.add(c.edge());
            }
            graph.removeNode(v[i]);
            // With no cut vertex, the rest stays connected whichever single node is missing.
            assertTrue(GraphConnectivity.isConnected(graph));
            graph.reInsertNode(v[i]);
            for (int j = 0; j < edges.size(); j++) {
                graph.reInsertEdge((Edge) edges.get(j));
            }
        }
    }

    @Test
    public void connectJoinsThePartsByAChain() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.createNode();
        graph.createEdge(a, b);
        assertEquals(1, GraphConnectivity.connect(graph).size());
        assertTrue(GraphConnectivity.isConnected(graph));
    }
}
