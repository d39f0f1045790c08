/*
 * Tests that NodeSorter orders nodes by ascending key, taken from a given node map or from degree,
 * and that ties keep the order in which the nodes were created.
 */
package community;

import static org.junit.Assert.assertArrayEquals;

import app.reflect.Graph;
import app.reflect.Node;
import app.util.IndexMaps;
import org.junit.Test;

public class NodeSorterTest {
    @Test
    public void nodesSortByKeyKeepingTheOrderOfEqualKeys() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        Node d = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, c);
        graph.createEdge(a, d);
        Integer[] keys = {new Integer(2), new Integer(0), new Integer(2), new Integer(1)};
        // Keys 2, 0, 2, 1 for a to d give b, then d, then a before c for the tie at 2.
        assertArrayEquals(new Node[] {b, d, a, c}, NodeSorter.sortByKey(graph, IndexMaps.createNodeMap(keys)));
        // by degree: 3, 2, 2, 1
        assertArrayEquals(new Node[] {d, b, c, a}, NodeSorter.sortByKey(graph));
    }
}
