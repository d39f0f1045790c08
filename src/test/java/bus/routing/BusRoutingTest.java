/*
 * Tests BusRouting in four areas: merging the edges of one node into a bus, the equality of
 * EdgeKey under the engine's mode, the size limit for growing bus candidates, and DataMapper's
 * removal of ports and bends. Most tests build the engine with a null argument and only use its
 * settings.
 */
package bus.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import L.J.DefaultNodeLabelLayout;
import L.J.LabeledGraph;
import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.layout.EdgeLabelModel;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.util.DataProviders;
import app.util.Maps;

import java.util.HashMap;

import org.junit.Test;

public class BusRoutingTest {
    @Test
    public void edgesFromOneNodeToFourTargetsBecomeOneBus() {
        LayoutGraph graph = new LayoutGraph();
        Node source = graph.createNode();
        Node[] targets = new Node[4];
        Edge[] edges = new Edge[5];
        for (int i = 0; i < 4; i++) {
            targets[i] = graph.createNode();
            edges[i] = graph.createEdge(source, targets[i]);
        }
        // A second edge to target 0 makes five edges for four targets.
        edges[4] = graph.createEdge(source, targets[0]);

        // Every edge may join a bus, since the constant TRUE provider answers yes for each one.
        EdgeMap parts = BusRouting.route(graph, DataProviders.constant(Boolean.TRUE));

        // One new bus node makes six nodes, and the five edges become one from the source to the
        // bus plus one from the bus to each target.
        assertEquals(6, graph.nodeCount());
        assertEquals(5, graph.edgeCount());
        assertEquals(1, source.degree());
        Edge toBus = source.firstOutEdge();
        Node bus = toBus.target();
        assertEquals(4, bus.outDegree());
        assertEquals(40, graph.getWidth(bus), 0);
        for (int i = 0; i < 4; i++) {
            assertEquals(1, targets[i].degree());
            assertSame(bus, targets[i].firstInEdge().source());
        }
        for (int i = 0; i < 5; i++) {
            assertNull(edges[i].getGraph());
            // Each original edge leaves the graph and maps to its two parts: the shared
            // source-to-bus edge, then the bus edge to its own target, so both edges to target 0
            // share both parts.
            EdgeList list = (EdgeList) parts.get(edges[i]);
            assertEquals(2, list.size());
            assertSame(toBus, list.firstEdge());
            assertSame(edges[i].target(), list.lastEdge().target());
            assertSame(bus, list.lastEdge().source());
        }
    }

    @Test
    public void edgeKeysCompareByTheModeBits() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge ab = graph.createEdge(a, b);
        Edge parallel = graph.createEdge(a, b);
        Edge ba = graph.createEdge(b, a);
        HashMap values = new HashMap();
        values.put(ab, "x");
        values.put(parallel, "y");
        values.put(ba, "x");
        // ab and parallel share their ends and direction but hold different values, x and y; ab
        // and ba hold the same value x but run opposite ways.
        graph.addDataProvider(BusRouting.EDGE_CACHE_KEY, Maps.fromMap(values));
        BusRouting engine = new BusRouting(null);

        // Each mode below is checked against these two pairs, which shows which of the two
        // differences keeps keys apart.
        engine.mode = 2;
        assertEqualKeys(engine, ab, parallel);
        assertFalse(new EdgeKey(engine, ab).equals(new EdgeKey(engine, ba)));
        engine.mode = 0;
        assertEqualKeys(engine, ab, ba);
        engine.mode = 1;
        assertFalse(new EdgeKey(engine, ab).equals(new EdgeKey(engine, parallel)));
        engine.mode = 4;
        assertEqualKeys(engine, ab, ba);
        assertFalse(new EdgeKey(engine, ab).equals(new EdgeKey(engine, parallel)));
    }

    private static void assertEqualKeys(BusRouting engine, Edge e1, Edge e2) {
        assertEquals(new EdgeKey(engine, e1), new EdgeKey(engine, e2));
        // Equal keys must also hash equally for use as keys in hash tables.
        assertEquals(new EdgeKey(engine, e1).hashCode(), new EdgeKey(engine, e2).hashCode());
    }

    @Test
    public void candidatesJoinAndStopGrowingAtTheMostNodesOfABus() {
        BusRouting engine = new BusRouting(null);
        // 4 and 6, ten in all, may join, while 5 and 6, eleven, may not.
        assertTrue(BusRouting.mayJoin(engine, Integer.valueOf(4), Integer.valueOf(6)));
        assertFalse(BusRouting.mayJoin(engine, Integer.valueOf(5), Integer.valueOf(6)));
        LabeledGraph candidate = new LabeledGraph();
        for (int i = 0; i < 9; i++) {
            candidate.createNode();
        }
        assertFalse(BusRouting.isFull(engine, candidate));
        // A tenth node makes the candidate full; nine do not.
        candidate.createNode();
        assertTrue(BusRouting.isFull(engine, candidate));
    }

    @Test
    public void removingAPortAnswersWhetherTheNodeHadIt() {
        LabeledGraph graph = new LabeledGraph();
        DataMapper mapper = new DataMapper(graph, new BusRouting(null));
        Node node = graph.createNode();
        NodeLabelLayout port = new DefaultNodeLabelLayout();
        NodeLabelLayout other = new DefaultNodeLabelLayout();
        graph.setNodeLabels(node, new NodeLabelLayout[] {port, other});
        // A fresh layout the node does not hold gives false, and both held ports are still removed
        // afterwards.
        assertFalse(mapper.removePortFromNode(new DefaultNodeLabelLayout(), node));
        assertTrue(mapper.removePortFromNode(port, node));
        assertTrue(mapper.removePortFromNode(other, node));
        // Removing both held ports empties the node's label array.
        assertEquals(0, graph.getNodeLabels(node).length);
    }

    @Test
    public void removingABendAnswersWhetherTheEdgeHadIt() {
        LabeledGraph graph = new LabeledGraph();
        DataMapper mapper = new DataMapper(graph, new BusRouting(null));
        Edge edge = graph.createEdge(graph.createNode(), graph.createNode());
        EdgeLabel bend = bend();
        EdgeLabel other = bend();
        graph.setEdgeLabels(edge, new EdgeLabel[] {bend, other});
        // bend creates a new label on each call, so this one belongs to no edge.
        assertFalse(mapper.removeBendFromEdge(bend(), edge));
        assertTrue(mapper.removeBendFromEdge(bend, edge));
        assertTrue(mapper.removeBendFromEdge(other, edge));
        assertEquals(0, graph.getEdgeLabels(edge).length);
    }

    private static EdgeLabel bend() {
        return new EdgeLabel() {
            public EdgeLabelModel getModel() {
                return null;
            }
        };
    }
}
