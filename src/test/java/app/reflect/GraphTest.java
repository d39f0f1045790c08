/*
 * Tests how Graph keeps dense indices, incidence order, data maps and listener events consistent
 * while elements are removed, hidden and re-inserted. Every test starts from the triangle a to b
 * to c to a, whose edges ab, bc and ca get indices 0, 1 and 2. The all helper drains a cursor into
 * an array so that whole orders can be compared.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class GraphTest {
    private final Graph graph = new Graph();
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Node c = graph.createNode();
    private final Edge ab = graph.createEdge(a, b);
    private final Edge bc = graph.createEdge(b, c);
    private final Edge ca = graph.createEdge(c, a);

    private static Object[] all(Cursor cursor) {
        ArrayList list = new ArrayList();
        for (; cursor.ok(); cursor.next()) {
            list.add(cursor.current());
        }
        return list.toArray();
    }

    @Test
    public void removalRenumbersAndReinsertionRestores() {
        Edge loop = graph.createEdge(b, b);
        // Removing b also removes ab, bc and the loop; c shifts down to index 1 and ca to 0, so
        // indices stay dense.
        graph.removeNode(b);
        assertEquals(2, graph.nodeCount());
        assertEquals(1, graph.edgeCount());
        assertEquals(1, c.index());
        assertEquals(0, ca.index());
        assertArrayEquals(new Object[] {ca}, all(a.edges()));
        assertNull(b.getGraph());
        assertFalse(graph.containsEdge(ab));

        graph.reInsertNode(b);
        graph.reInsertEdge(ab);
        // Re-inserted elements are appended: b gets index 2 and the edges follow ca in the order
        // they were re-inserted, while bc stays out.
        graph.reInsertEdge(loop);
        assertEquals(2, b.index());
        assertArrayEquals(new Object[] {a, c, b}, all(graph.nodes()));
        assertArrayEquals(new Object[] {ca, ab, loop}, all(graph.edges()));
        assertArrayEquals(new Object[] {ab, ca}, all(a.edges()));
        // An incidence list shows out-edges before in-edges, so the loop appears twice and counts
        // twice in b's degree of 3.
        assertArrayEquals(new Object[] {loop, ab, loop}, all(b.edges()));
        assertEquals(3, b.degree());
        assertSame(a, ab.opposite(b));
    }

    @Test
    public void hiddenEdgeLeavesTheGraphSilentlyUntilUnhidden() {
        ArrayList types = listen();
        graph.hideEdge(ab);
        assertTrue(ab.isHidden());
        assertEquals(2, graph.edgeCount());
        // bc moves to index 0 while ab is hidden, and a finds no out-edge and no edge to b.
        assertEquals(0, bc.index());
        assertNull(a.firstOutEdge());
        assertNull(a.getEdge(b));

        graph.unhideEdge(ab);
        assertFalse(ab.isHidden());
        assertSame(ab, a.getEdge(b));
        // Unhiding appends ab again, at index 2.
        assertEquals(2, ab.index());
        // Neither hiding nor unhiding sent any event.
        assertTrue(types.isEmpty());
    }

    @Test
    public void mapValuesFollowTheirElementsUntilDisposed() {
        NodeMap nodeMap = graph.createNodeMap();
        EdgeMap edgeMap = graph.createEdgeMap();
        nodeMap.setInt(a, 1);
        nodeMap.setInt(b, 2);
        nodeMap.setInt(c, 3);
        edgeMap.setDouble(ca, 0.5);

        graph.removeNode(a);
        // Removing a drops ab and ca, yet c keeps its value; bc never got one and reads 0.0.
        assertEquals(3, nodeMap.getInt(c));
        assertEquals(0.0, edgeMap.getDouble(bc), 0);
        graph.reInsertNode(a);
        graph.reInsertEdge(ca);
        // After re-insertion a and ca read their old values back.
        assertEquals(1, nodeMap.getInt(a));
        assertEquals(0.5, edgeMap.getDouble(ca), 0);
        Node d = graph.createNode();
        // A node created after the values were set has none.
        assertNull(nodeMap.get(d));

        graph.disposeNodeMap(nodeMap);
        // After disposal the map answers null even for a node that had a value.
        assertNull(nodeMap.get(b));
    }

    @Test
    public void listenersSeeEveryChangeInsideTheBatch() {
        ArrayList types = listen();
        graph.beginUpdate();
        Node d = graph.createNode();
        Edge e = graph.createEdge(d, a);
        graph.reverseEdge(e);
        assertSame(d, e.target());
        // After reverseEdge, e runs from a to d and follows ab among a's out-edges.
        assertArrayEquals(new Object[] {ab, e}, all(a.outEdges()));
        graph.removeNode(d);
        graph.reInsertNode(d);
        graph.endUpdate();
        // The listener recorded each event's type in order for the whole batch, from beginUpdate
        // to endUpdate.
        assertArrayEquals(new Object[] {12, 0, 1, 8, 9, 2, 4, 5, 3, 6, 13}, types.toArray());
    }

    private ArrayList listen() {
        final ArrayList types = new ArrayList();
        graph.addGraphListener(new GraphListener() {
            public void onGraphEvent(GraphEvent e) {
                // Every event must name the graph it came from.
                assertSame(graph, e.getGraph());
                types.add(Integer.valueOf(e.getType()));
            }
        });
        return types;
    }
}
