package community;

import static org.junit.Assert.assertArrayEquals;

import app.reflect.DataHandler;
import app.reflect.Node2;
import app.util.IndexMaps;
import org.junit.Test;

public class NodeSorterTest {
    @Test
    public void nodesSortByKeyKeepingTheOrderOfEqualKeys() {
        DataHandler graph = new DataHandler();
        Node2 a = graph.createNode();
        Node2 b = graph.createNode();
        Node2 c = graph.createNode();
        Node2 d = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, c);
        graph.createEdge(a, d);
        Integer[] keys = {new Integer(2), new Integer(0), new Integer(2), new Integer(1)};
        assertArrayEquals(new Node2[] {b, d, a, c}, NodeSorter.sortByKey(graph, IndexMaps.createNodeMap(keys)));
        // by degree: 3, 2, 2, 1
        assertArrayEquals(new Node2[] {d, b, c, a}, NodeSorter.sortByKey(graph));
    }
}
