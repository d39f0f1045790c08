/*
 * Runs ReachableNodeSelector on a graph with nested groups and checks which nodes and edges end up
 * selected, with and without recursion. It also checks when the selector's layout runs relative to
 * a pair of graph event types. A graph listener keeps a depth counter in a field, and the layout
 * config copies that counter when it is called.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.hierarchy.tree.HierarchyManager;
import app.layout.LayoutConfig;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

import org.junit.Test;

public class ReachableNodeSelectorTest {
    /**
     * Raised by graph events of type 12 and lowered by type 13.
     */
    private int depth;
    /**
     * Starts at -1, so a layout that is never called fails the check for 1.
     */
    private int layoutDepth = -1;

    /**
     * Group p holds a, b and group g, which holds c; d lies outside. Edges a-b, b-c, a-d.
     */
    @Test
    public void selectsSiblingsAndChildrenThenLaysOutInOneBatch() {
        Graph2D graph = new Graph2D();
        HierarchyManager manager = new HierarchyManager(graph);
        Node p = graph.createNode(), a = graph.createNode(), b = graph.createNode();
        Node g = graph.createNode(), c = graph.createNode(), d = graph.createNode();
        manager.convertToGroup(p);
        manager.convertToGroup(g);
        manager.setParent(a, p);
        manager.setParent(b, p);
        manager.setParent(g, p);
        manager.setParent(c, g);
        Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c), ad = graph.createEdge(a, d);
        // a is the only node selected before the run.
        graph.setSelected(a, true);
        graph.addGraphListener(new GraphListener() {
            public void onGraphEvent(GraphEvent e) {
                depth += e.getType() == 12 ? 1 : e.getType() == 13 ? -1 : 0;
            }
        });

        ReachableNodeSelector selector = new ReachableNodeSelector(graph);
        selector.setConfig(new LayoutConfig() {
            public boolean canLayout(LayoutGraph graph) {
                return true;
            }

            public void doLayout(LayoutGraph graph) {
                layoutDepth = depth;
            }
        });
        // layoutDepth 1 means doLayout ran while one type 12 event was still open; depth 0
        // afterwards means every type 12 was matched by a type 13.
        selector.execute();
        assertEquals(1, layoutDepth);
        assertEquals(0, depth);
        // d is joined to a by ad yet stays unselected, as does ad, while g, which no edge joins to
        // a, is selected.
        assertSelected(graph, new Node[] {a, b, g}, new Node[] {p, c, d});
        assertTrue(graph.getEdgeRealizer(ab).isSelected());
        assertFalse(graph.getEdgeRealizer(bc).isSelected());
        assertFalse(graph.getEdgeRealizer(ad).isSelected());

        selector.setRecursive(true);
        selector.execute();
        // With recursion, c inside g is added along with the edge bc.
        assertSelected(graph, new Node[] {a, b, g, c}, new Node[] {p, d});
        assertTrue(graph.getEdgeRealizer(bc).isSelected());
        assertFalse(graph.getEdgeRealizer(ad).isSelected());
    }

    /**
     * Fails unless every node in "in" is selected and every node in "out" is not.
     */
    private static void assertSelected(Graph2D graph, Node[] in, Node[] out) {
        for (int i = 0; i < in.length; i++) {
            assertTrue(graph.isSelected(in[i]));
        }
        for (int i = 0; i < out.length; i++) {
            assertFalse(graph.isSelected(out[i]));
        }
    }
}
