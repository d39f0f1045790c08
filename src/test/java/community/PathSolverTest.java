/*
 * Checks that PathSolver.findPaths returns the cheapest paths from s to t of a small four-node
 * graph in order of rising cost. Each path must be a chain of edges that starts at s and ends at
 * t. Asking for more paths than exist yields only those that do.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.Node;
import app.util.IndexMaps;
import org.junit.Test;

public class PathSolverTest {
    @Test
    public void kShortestPathsComeInIncreasingCost() {
        Graph graph = new Graph();
        Node s = graph.createNode();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node t = graph.createNode();
        graph.createEdge(s, a);
        graph.createEdge(a, t);
        graph.createEdge(s, b);
        graph.createEdge(b, t);
        graph.createEdge(a, b);
        graph.createEdge(s, t);
        // Costs are looked up by edge.index(), in the order the edges were made: s-b-t costs 1 + 3
        // = 4 and s-a-b-t costs 1 + 1 + 3 = 5.
        double[] cost = {1, 1, 1, 3, 1, 6};
        // s-a-t, s-b-t, s-a-b-t, s-t
        double[] expected = {2, 4, 5, 6};
        // Five paths are asked for, but this acyclic graph has only four from s to t, so four come
        // back.
        EdgeList[] paths = PathSolver.findPaths(graph, IndexMaps.createDoubleEdgeMap(cost), s, t, 5);
        assertEquals(expected.length, paths.length);
        for (int i = 0; i < paths.length; i++) {
            double sum = 0;
            Node at = s;
            for (EdgeCursor c = paths[i].edges(); c.ok(); c.next()) {
                Edge edge = c.edge();
                assertSame(at, edge.source());
                at = edge.target();
                sum += cost[edge.index()];
            }
            assertSame(t, at);
            assertEquals(expected[i], sum, 0);
        }
    }
}
