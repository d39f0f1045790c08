/*
 * Tests three comparators of the crossing step on hand-filled CrossingContext and ChainSorter
 * arrays, each read by edge or node index. The key comparator must restore a known order from a
 * reversed array. The rank comparator looks only at the whole part of the targets' rank values.
 * The path comparator puts nodes with no stored edge first, then hands the rest to a delegate that
 * compares edges by their sources' order.
 */
package layout.hierarchic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;

import java.util.Arrays;

import org.junit.Test;

public class LayerComparatorsTest {
    @Test
    public void edgeKeyComparatorTakesTheKeysInTurn() {
        Graph graph = new Graph();
        Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        CrossingContext context = new CrossingContext();
        // Ranks follow creation order: a is 0, b is 1 and c is 2.
        context.nodeRank = new int[] {0, 1, 2};
        Node[][] ends = {{a, b}, {a, b}, {a, b}, {a, c}, {a, c}, {a, c}, {a, b}, {b, a}};
        Edge[] edges = new Edge[ends.length];
        for (int i = 0; i < ends.length; i++) {
            edges[i] = graph.createEdge(ends[i][0], ends[i][1]);
        }
        // each edge comes before the next by the key that is written under it
        context.edgeOrder = new int[] {0, 0, 0, 0, 0, 0, 1, 0}; // e5 < e6 < e7 (source rank)
        context.edgeStep = new int[] {2, 5, 0, -1, 0, 0, 0, 0}; // e0 < e1 < e2
        context.edgeCost = new double[] {0, 0, 0, 1, 3, 3, 0, 0}; // e2 < e3 (target rank) < e4
        context.edgeDepth = new int[] {0, 0, 0, 0, 4, 0, 0, 0}; // e4 < e5
        Edge[] sorted = edges.clone();
        // The sort starts from the reversed array, so the comparator has to put every pair back in
        // order rather than leave the input as it was.
        for (int i = 0; i < sorted.length / 2; i++) {
            Edge e = sorted[i];
            sorted[i] = sorted[sorted.length - 1 - i];
            sorted[sorted.length - 1 - i] = e;
        }
        Arrays.sort(sorted, new EdgeKeyComparator(context));
        assertArrayEquals(edges, sorted);
        // two non-positive depths count as equal
        context.edgeDepth[4] = -3;
        assertEquals(0, new EdgeKeyComparator(context).compare(edges[4], edges[5]));
    }

    @Test
    public void rankComparatorComparesTheWholeRanksOfTheTargets() {
        Graph graph = new Graph();
        Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        CrossingContext context = new CrossingContext();
        context.rankValues = new double[] {0.5, 1.7, 1.2};
        RankComparator comparator = new RankComparator(context);
        // The targets a and c have rank values 0.5 and 1.2, whose whole parts are 0 and 1, so the
        // first edge sorts first.
        assertTrue(comparator.compare(graph.createEdge(b, a), graph.createEdge(a, c)) < 0);
        // The targets b and c have 1.7 and 1.2, both with whole part 1, so the two edges count as
        // equal.
        assertEquals(0, comparator.compare(graph.createEdge(a, b), graph.createEdge(a, c)));
    }

    @Test
    public void pathComparatorPutsNodesWithoutEdgeFirstThenAsksTheDelegate() {
        Graph graph = new Graph();
        Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        Node d = graph.createNode();
        ChainSorter sorter = new ChainSorter();
        sorter.nodeOrder = new int[] {3, 2, 1, 0};
        PathComparator comparator = new PathComparator();
        NodeMap nodeEdges = graph.createNodeMap();
        // a and b hold edges, compared by their sources' order; c and d hold none
        nodeEdges.set(a, graph.createEdge(c, a));
        nodeEdges.set(b, graph.createEdge(d, b));
        comparator.nodeEdges = nodeEdges;
        comparator.delegate = new SourceOrderComparator(sorter);
        // c (order 1) and d (order 0) hold no edge, so they come first with d ahead. a and b
        // follow by their edges' sources c and d, whose sorter orders 1 and 0 put b before a.
        comparator.nodeOrder = new int[] {0, 0, 1, 0};
        Node[] nodes = {a, b, c, d};
        Arrays.sort(nodes, comparator);
        assertArrayEquals(new Node[] {d, c, b, a}, nodes);
        // Both edges leave a, so the source-order delegate finds them equal.
        assertEquals(0, comparator.delegate.compare(graph.createEdge(a, b), graph.createEdge(a, c)));
    }
}
