/*
 * Builds small source graphs and copies each into an empty Graph2D with GroupedGraphCopier. It
 * then checks the copy element by element: group membership, edge ends, realizer location and
 * colour, and edge label placement. Both tests find copied nodes and edges by cursor position, so
 * they hold only while the copier creates target elements in source order.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Color;

import org.junit.Test;

public class GroupedGraphCopierTest {
    @Test
    public void copyKeepsGroupsAndRealizers() {
        Graph2D source = new Graph2D();
        HierarchyManager manager = new HierarchyManager(source);
        Node a = source.createNode(), g = source.createNode(), b = source.createNode();
        manager.convertToGroup(g);
        manager.setParent(a, g);
        source.createEdge(a, b);
        source.setLocation(b, 40, 50);
        source.getNodeRealizer(b).setFillColor(Color.red);

        Graph2D target = new Graph2D();
        new GroupedGraphCopier().copy(source, target);

        // The copy carries its own hierarchy manager, reached through the target graph rather than
        // the one built on the source.
        HierarchyManager copied = target.getGroupManager();
        assertNotSame(manager, copied);
        Node[] nodes = new Node[3];
        int i = 0;
        // Nodes are read back by position: a, g, b were created in that order, so indexes 0 to 2
        // hold their copies.
        for (NodeCursor nc = target.nodes(); nc.ok(); nc.next()) {
            nodes[i++] = nc.node();
        }
        Node a2 = nodes[0], g2 = nodes[1], b2 = nodes[2];
        assertTrue(copied.isGroupNode(g2));
        assertFalse(copied.isGroupNode(a2));
        assertSame(g2, copied.parentOf(a2));
        assertSame(null, copied.parentOf(b2));
        Edge e2 = target.edges().edge();
        assertSame(a2, e2.source());
        assertSame(b2, e2.target());
        // setLocation gave b the x value 40, so an equal value on the copy shows the location
        // carried over.
        assertEquals(40, target.getX(b2), 0);
        assertEquals(Color.red, target.getNodeRealizer(b2).getFillColor());
        // Distinct instances show the edge realizer was duplicated rather than shared between the
        // two graphs.
        assertNotSame(source.getEdgeRealizer(source.edges().edge()), target.getEdgeRealizer(e2));
    }

    /**
     * A label of 30 by 16 a quarter along the edge from (20, 20) to (120, 20), above it.
     */
    @Test
    public void copyKeepsLabelPlacementAndSize() {
        Graph2D source = new Graph2D();
        Node a = source.createNode(), b = source.createNode();
        source.setLocation(b, 100, 0);
        Edge e = source.createEdge(a, b);
        source.setLabel(e, "label");
        EdgeLabel label = source.getEdgeRealizer(e).getLabel(0);
        // Ratio 0.25 and side 1 put the label a quarter along the edge, on the side the test
        // comment calls above it; the other arguments stay null or zero.
        label.setPort(new PortLocation(null, 0, 0.25, (byte) 1, null));
        label.setSize(30, 16);

        Graph2D target = new Graph2D();
        new GroupedGraphCopier().copy(source, target);

        EdgeLabel copy = target.getEdgeRealizer(target.edges().edge()).getLabel(0);
        // Centres are compared with the source label's own box rather than fixed numbers, so the
        // check holds whatever node sizes place the box, as long as the copy places it
        // identically.
        assertEquals(label.getBox().getCenter().x, copy.getBox().getCenter().x, 1e-9);
        assertEquals(label.getBox().getCenter().y, copy.getBox().getCenter().y, 1e-9);
        assertEquals(30, copy.getWidth(), 0);
    }
}
