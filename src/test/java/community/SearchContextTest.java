/*
 * Checks that clustering the graph from Graphs.twoGroups into two clusters writes one id for
 * v[0..3] and another for v[4..7], and that the graph still has 13 edges afterwards.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;
import org.junit.Test;

public class SearchContextTest {
    @Test
    public void edgeBetweennessClusteringSplitsAtTheBridge() {
        Graph graph = new Graph();
        Node[] v = Graphs.twoGroups(graph);
        NodeMap ids = graph.createNodeMap();
        assertEquals(2, new SearchContext(1, 0).cluster(graph, ids, 2));
        for (int i = 0; i < 8; i++) {
            // i / 4 * 4 picks the first node of i's group: i = 6 gives 4.
            assertEquals(ids.getInt(v[i / 4 * 4]), ids.getInt(v[i]));
        }
        assertNotEquals(ids.getInt(v[0]), ids.getInt(v[4]));
        assertEquals(13, graph.edgeCount());
    }
}
