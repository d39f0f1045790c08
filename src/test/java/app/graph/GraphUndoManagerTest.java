/*
 * Checks GraphUndoManager once it is registered on a graph. Single changes and update batches undo
 * and redo in order, and a new change clears what could be redone. Realizer backups made by a
 * layout task or by backupRealizers form one undo step. Hierarchy edits bring back folder state,
 * inner graphs and inter-edge ends. The events field records, as a string of type codes, the graph
 * events seen after the undo.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import app.hierarchy.tree.HierarchyManager;
import app.layout.LayoutConfig;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

import org.junit.Test;

public class GraphUndoManagerTest {
    /**
     * Holds the type code of each graph event, each followed by a space.
     */
    private String events = "";

    @Test
    public void undoesAndRedoesChangesAndBatches() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode(), b = graph.createNode();
        GraphUndoManager undo = new GraphUndoManager();
        // Three steps are recorded after this: the new edge, the endpoint swap and the batch
        // between beginUpdate and endUpdate.
        undo.register(graph);
        Edge e = graph.createEdge(a, b);
        graph.setEndpoints(e, b, a);
        graph.beginUpdate();
        graph.removeNode(a);
        Node c = graph.createNode();
        graph.endUpdate();
        // The listener is added after the changes so that only the events caused by the undo are
        // recorded.
        graph.addGraphListener(new GraphListener() {
            public void onGraphEvent(GraphEvent event) {
                events += event.getType() + " ";
            }
        });

        // the batch comes back in a batch of its own: c goes, a and then its edge come back
        undo.undo();
        assertEquals("12 2 3 6 7 13 ", events);
        assertEquals(2, graph.nodeCount());
        assertSame(graph, a.getGraph());
        assertNull(c.getGraph());
        assertSame(b, e.source());
        undo.undo();
        assertSame(a, e.source());
        undo.undo();
        assertEquals(0, graph.edgeCount());
        // A fourth undo, with the history spent, leaves the graph as it is.
        undo.undo();
        assertEquals(0, graph.edgeCount());

        undo.redo();
        undo.redo();
        assertSame(b, e.source());
        undo.redo();
        assertNull(a.getGraph());
        assertSame(graph, c.getGraph());
        assertEquals(0, graph.edgeCount());
        // a new change drops what could be redone
        graph.createNode();
        // The new node is now the latest step: undo removes it, the first redo brings it back, and
        // the second redo finds nothing left, leaving three nodes.
        undo.undo();
        undo.redo();
        undo.redo();
        assertEquals(3, graph.nodeCount());
    }

    @Test
    public void taskBackupRestoresRealizers() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode(), b = graph.createNode();
        Edge e = graph.createEdge(a, b);
        graph.setLocation(b, 10, 20);
        GraphUndoManager undo = new GraphUndoManager();
        undo.register(graph);
        Item moved = graph.getNodeRealizer(b);
        EdgeView bent = graph.getEdgeRealizer(e);
        graph.setSelected(a, true);
        // The task runs the layout given through setConfig on the graph; the layout moves b and
        // bends e, and the manager keeps the realizers from before as one undo step.
        ReachableNodeSelector task = new ReachableNodeSelector(graph);
        task.setConfig(new LayoutConfig() {
            public boolean canLayout(LayoutGraph g) {
                return true;
            }

            public void doLayout(LayoutGraph g) {
                g.setLocation(b, 100, 200);
                g.getEdgeLayout(e).addPoint(50, 50);
            }
        });
        task.execute();

        undo.undo();
        // Undo puts back realizers holding the old state but not the same objects, while redo
        // restores the very objects that the layout changed.
        assertNotSame(moved, graph.getNodeRealizer(b));
        assertEquals(10, graph.getX(b), 0);
        assertEquals(20, graph.getY(b), 0);
        assertEquals(0, graph.getEdgeRealizer(e).getBendCount());
        undo.redo();
        assertSame(moved, graph.getNodeRealizer(b));
        assertEquals(100, graph.getX(b), 0);
        assertSame(bent, graph.getEdgeRealizer(e));
        assertEquals(1, bent.getBendCount());
    }

    @Test
    public void backupIsOneUndoStep() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        Edge e = graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.setLabel(e, "label");
        PortLocation port = new PortLocation(null, 0, 0.25, (byte) 1, null);
        graph.getEdgeRealizer(e).getLabel(0).setPort(port);
        GraphUndoManager undo = new GraphUndoManager();
        undo.register(graph);
        // The backup taken before the move is what the undo returns to: b's x goes back to 0 and
        // the label keeps the same port object.
        graph.backupRealizers();
        graph.setLocation(b, 100, 200);

        undo.undo();
        assertEquals(0, graph.getX(b), 0);
        assertSame(port, graph.getEdgeRealizer(e).getLabel(0).getPortHint());

        // Backing up every node through the manager covers both later moves, so one undo returns
        // both b and c.
        undo.backupRealizers(graph, graph.nodes());
        graph.setLocation(b, 100, 200);
        graph.setLocation(c, 100, 300);
        undo.undo();
        assertEquals(0, graph.getX(b), 0);
        assertEquals(0, graph.getX(c), 0);
    }

    /**
     * A group closed to a folder, and an edge that ended at the group's member and now stands for
     * it at the folder.
     */
    @Test
    public void hierarchyEditsSwapState() {
        Graph2D graph = new Graph2D();
        HierarchyManager manager = new HierarchyManager(graph);
        Node f = graph.createNode();
        Node b = graph.createNode(), d = graph.createNode();
        Edge bd = graph.createEdge(b, d);
        manager.convertToGroup(f);
        manager.setParent(b, f);
        // The edit snapshots f's state before the folder is closed; undo swaps the open group back
        // in, and redo swaps in the closed state again, with b inside f's inner graph.
        NodeStateEdit state = new NodeStateEdit(f, manager);
        manager.closeFolder(f);
        // Made before removeInterEdge, the edit keeps b and d as bd's inter-edge ends, which undo
        // restores and redo clears.
        InterEdgeEdit interEdge = new InterEdgeEdit(graph, bd, true, manager);
        manager.removeInterEdge(bd);

        state.undo();
        assertTrue(manager.isGroupNode(f));
        assertFalse(manager.isFolder(f));
        state.redo();
        assertTrue(manager.isFolder(f));
        assertSame(b.getGraph(), manager.getInnerGraph(f));

        interEdge.undo();
        assertSame(b, manager.interEdgeSource(bd));
        assertSame(d, manager.interEdgeTarget(bd));
        interEdge.redo();
        assertNull(manager.interEdgeSource(bd));
    }

    /**
     * A folder closed again after the edit gets back the inner graph it had before.
     */
    @Test
    public void folderEditRestoresOldInnerGraph() {
        Graph2D graph = new Graph2D();
        HierarchyManager manager = new HierarchyManager(graph);
        Node f = graph.createNode();
        manager.convertToGroup(f);
        manager.closeFolder(f);
        Object inner = manager.getInnerGraph(f);
        // The snapshot is taken after the first close, so its inner graph is the object compared
        // by identity after undo.
        NodeStateEdit state = new NodeStateEdit(f, manager);
        manager.openFolder(f);
        manager.closeFolder(f);

        state.undo();
        assertSame(inner, manager.getInnerGraph(f));
    }
}
