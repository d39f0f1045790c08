/*
 * Drives the drag-and-drop layer of a NodeContext directly with synthetic drag and drop events. A
 * dragged realizer is previewed while it moves, and on drop it becomes a new node at the drop
 * point; in create mode the node snaps to another node's centre line. The events need a
 * DropTargetContext, which context() builds without running DropTarget's constructor. Each event
 * overrides getTransferable and isDataFlavorSupported so it hands over the test's transferable
 * directly. paint() renders the view into an image so pixels can be checked.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Constructor;

import org.junit.Test;

public class LayerTest {
    /**
     * A blue realizer of 40 by 20 enters the view at (100, 100), is dragged to (200, 150) and
     * dropped at (250, 200); world and view points agree.
     */
    @Test
    public void previewsDraggedRealizerAndDropsItAsNode() throws Exception {
        NodeContext view = new NodeContext();
        view.setSize(400, 300);
        Layer layer = new Layer(new GraphController(), view);
        RealizedNode item = new RealizedNode();
        item.setSize(40, 20);
        item.setFillColor(Color.blue);
        final Transferable t = new NodeTransferable(item);

        layer.dragEnter(dragEvent(t, 100, 100));
        // The 40 by 20 preview has its top left at the drag point, so (120, 110) is its centre for
        // drag point (100, 100).
        assertEquals(Color.blue.getRGB(), paint(view).getRGB(120, 110));
        layer.dragOver(dragEvent(t, 200, 150));
        BufferedImage image = paint(view);
        assertEquals(Color.blue.getRGB(), image.getRGB(220, 160));
        // The old preview spot is white again and no node exists yet, so dragging only moves the
        // preview.
        assertEquals(Color.white.getRGB(), image.getRGB(120, 110));
        assertEquals(0, view.getGraph().nodeCount());

        final boolean[] completed = new boolean[1];
        layer.drop(new DropTargetDropEvent(context(), new Point(250, 200), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return t;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return t.isDataFlavorSupported(flavor);
            }

            // Records the success flag the layer reports when it finishes the drop.
            public void dropComplete(boolean success) {
                completed[0] = success;
            }
        });
        assertTrue(completed[0]);
        assertEquals(1, view.getGraph().nodeCount());
        Item node = view.getGraph().getNodeRealizer(view.getGraph().nodes().node());
        // The new node gets a realizer instance different from the dragged one.
        assertNotSame(item, node);
        // getX and getY give the top left, which lands on the drop point (250, 200).
        assertEquals(250, node.getX(), 1e-9);
        assertEquals(200, node.getY(), 1e-9);
        image = paint(view);
        assertEquals(Color.blue.getRGB(), image.getRGB(270, 210));
        // The preview last drawn around (220, 160) is gone after the drop; only the new node
        // paints.
        assertEquals(Color.white.getRGB(), image.getRGB(220, 160));
    }

    /**
     * In create mode a realizer of 40 by 20 grabbed at its corner (100, 100) and dropped at
     * (203, 50) would be centred at (223, 60); it snaps to the centre line x = 220 of a node.
     */
    @Test
    public void createModeSnapsDroppedNodeToCentreLine() throws Exception {
        NodeContext view = new NodeContext();
        view.setSize(400, 300);
        Graph2D graph = view.getGraph();
        Node n = graph.createNode();
        graph.setLocation(n, 200, 100);
        graph.setSize(n, 40, 40);
        GraphController controller = new GraphController();
        controller.setCreateMode(true);
        Layer layer = new Layer(controller, view);
        RealizedNode item = new RealizedNode();
        item.setSize(40, 20);
        final Transferable t = new NodeTransferable(item);

        // Entering at (100, 100) grabs the realizer at its top left corner, so the drop point
        // becomes its top left.
        layer.dragEnter(dragEvent(t, 100, 100));
        layer.drop(new DropTargetDropEvent(context(), new Point(203, 50), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return t;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return t.isDataFlavorSupported(flavor);
            }
        });
        // Two nodes: the existing n plus the dropped one.
        assertEquals(2, graph.nodeCount());
        NodeCursor nc = graph.nodes();
        // The dropped node was created last, so the cursor moves to the end.
        nc.toLast();
        Item node = graph.getNodeRealizer(nc.node());
        // Unsnapped, top left (203, 50) gives centre x 203 + 20 = 223; n spans 200 to 240 with
        // centre 220, so x snaps to 220 while y keeps 50 + 10 = 60.
        assertEquals(220, node.getCenterX(), 1e-9);
        assertEquals(60, node.getCenterY(), 1e-9);
    }

    static BufferedImage paint(NodeContext view) {
        // A TYPE_INT_RGB image starts black, so any white pixel the tests read was painted by the
        // view.
        BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        view.paint(g);
        g.dispose();
        return image;
    }

    /**
     * Builds a copy-action drag event at the given point whose getTransferable returns t instead
     * of asking the context.
     */
    static DropTargetDragEvent dragEvent(final Transferable t, int x, int y) throws Exception {
        return new DropTargetDragEvent(context(), new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return t;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return t.isDataFlavorSupported(flavor);
            }
        };
    }

    /**
     * A drop target cannot be made headless, so one is made without running its constructor.
     */
    static DropTargetContext context() throws Exception {
        // Looks up the JDK's internal sun.reflect.ReflectionFactory; on a runtime without that
        // class, Class.forName throws and the test fails.
        Object factory = Class.forName("sun.reflect.ReflectionFactory").getMethod("getReflectionFactory").invoke(null);
        // Builds a constructor for Target that runs only Object's constructor, so none of
        // DropTarget's own setup runs.
        Constructor c = (Constructor) factory.getClass().getMethod("newConstructorForSerialization", Class.class, Constructor.class)
                .invoke(factory, Target.class, Object.class.getConstructor());
        return ((Target) c.newInstance()).context();
    }

    /**
     * Exposes DropTarget's protected createDropTargetContext to context().
     */
    static class Target extends DropTarget {
        DropTargetContext context() {
            return createDropTargetContext();
        }
    }
}
