/*
 * Tests nesting through HierarchyManager on a Graph2D. Nodes are turned into groups and members
 * are assigned with setParent. A group is then closed into a folder, which moves its members into
 * an inner graph and points their outside edges at the folder. The tests also check the
 * TreeModelAdapter view of the nesting and its events, the two-way selection link of
 * HierarchyTree, opening and closing by clicks, painting order, and folders built with wrapped
 * realizers.
 */
package app.hierarchy.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.EditMode;
import app.graph.Graph2D;
import app.graph.Interaction;
import app.graph.Item;
import app.graph.Mouse2DEvent;
import app.graph.NodeContext;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

public class HierarchyManagerTest {
    private Graph2D root;
    private HierarchyManager manager;
    private Node group, folder, a, b, c, d;
    private Edge bd;

    /**
     * Group g holds a; folder f, closed from a group, holds b and c; d lies outside, b-d an edge.
     */
    @Before
    public void build() {
        build(false);
    }

    /**
     * The folder is closed last, after b and c are members and b-d exists, so closing moves both
     * members into the inner graph and redirects b-d.
     */
    private void build(boolean wrap) {
        root = new Graph2D();
        manager = new HierarchyManager(root);
        HierarchyGraphFactory factory = new HierarchyGraphFactory();
        // wrap selects wrapped realizers. build(true) makes a new root and manager, replacing what
        // @Before built with false.
        factory.setWrapRealizer(wrap);
        group = node(factory, root, "g", 0, 0);
        folder = node(factory, root, "f", 300, 0);
        a = node(factory, null, "a", 20, 100);
        b = node(factory, null, "b", 320, 100);
        c = node(factory, null, "c", 450, 100);
        d = node(factory, null, "d", 300, 300);
        bd = root.createEdge(b, d);
        manager.convertToGroup(group);
        manager.convertToGroup(folder);
        manager.setParent(a, group);
        manager.setParent(b, folder);
        manager.setParent(c, folder);
        manager.closeFolder(folder);
    }

    private Node node(HierarchyGraphFactory factory, Object data, String label, double x, double y) {
        // The factory creates the node in root, and its position and label are then set through
        // root.
        Node v = factory.createNode(root, data);
        root.setLocation(v, x, y);
        root.setLabel(v, label);
        return v;
    }

    @Test
    public void closedGroupBecomesFolderWithInnerGraph() {
        assertTrue(manager.isGroupNode(group));
        assertTrue(manager.isFolder(folder));
        assertFalse(manager.isGroupNode(folder));
        Graph inner = manager.getInnerGraph(folder);
        assertSame(inner, b.getGraph());
        assertSame(inner, c.getGraph());
        assertSame(folder, manager.parentOf(b));
        assertSame(group, manager.parentOf(a));
        // The label set in root stays with b after b moves into the inner graph.
        assertEquals("b", ((Graph2D) inner).getLabel(b));
        // the edge to the outside now ends at the folder and stands for b-d
        assertSame(folder, bd.source());
        // The redirected edge remembers its real endpoints, b and d.
        assertSame(b, manager.interEdgeSource(bd));
        assertSame(d, manager.interEdgeTarget(bd));
        assertFalse(((GroupNodeRealizer) root.getNodeRealizer(folder)).isOpen());
    }

    @Test
    public void treeModelListsTheNesting() {
        TreeModelAdapter model = new TreeModelAdapter(manager);
        assertSame(root, model.getRoot());
        assertEquals(3, model.getChildCount(root));
        // The root's children list d first, then g and f.
        assertSame(d, model.getChild(root, 0));
        assertSame(group, model.getChild(root, 1));
        assertSame(folder, model.getChild(root, 2));
        assertSame(a, model.getChild(group, 0));
        assertEquals(2, model.getChildCount(folder));
        assertSame(c, model.getChild(folder, 1));
        assertTrue(model.isLeaf(a));
        // The path to b holds its ancestors root and folder, but not b itself.
        assertArrayEquals(new Object[] {root, folder}, model.getParentPath(b));
    }

    @Test
    public void selectionFollowsBothWays() {
        HierarchyTree tree = new HierarchyTree(manager);
        root.setSelected(a, true);
        // Graph to tree: selecting a in root selects the tree path root, group, a.
        assertTrue(tree.isPathSelected(new TreePath(new Object[] {root, group, a})));

        // Tree to graph: selecting b's path selects b in its inner graph and clears the selection
        // of a in root.
        tree.setSelectionPath(new TreePath(new Object[] {root, folder, b}));
        assertTrue(((Graph2D) b.getGraph()).isSelected(b));
        assertFalse(root.isSelected(a));
    }

    @Test
    public void clickOnFolderOpensIt() {
        TreeModelAdapter model = new TreeModelAdapter(manager);
        Recorder recorder = new Recorder();
        model.addTreeModelListener(recorder);
        NodeContext view = new NodeContext(root);
        Item r = root.getNodeRealizer(folder);
        Interaction handler = new NodeHitAction((NodeHitTester) r, r, view);
        // The click at (305, 5) lies 5 units inside the folder, which is placed at (300, 0). The
        // folder's realizer serves as both hit tester and item.
        Mouse2DEvent click = new Mouse2DEvent(view, Mouse2DEvent.MOUSE_CLICKED, 0, 0, 305, 5, 1, 1, false);
        assertTrue(handler.accepts(click));
        handler.handleEvent(click);

        // Opening moves b and c back to root, makes the folder a group again, and makes b the
        // source of b-d once more, so interEdgeSource gives null.
        assertSame(root, b.getGraph());
        assertSame(root, c.getGraph());
        assertTrue(manager.isGroupNode(folder));
        assertSame(folder, manager.parentOf(c));
        assertEquals("c", root.getLabel(c));
        assertSame(b, bd.source());
        assertSame(null, manager.interEdgeSource(bd));
        // opened, the folder holds its members
        assertTrue(r.getX() < 320 && r.getX() + r.getWidth() > 480 && r.getY() + r.getHeight() > 130);
        // the tree hears of the whole change as one structure change
        assertEquals(1, recorder.events.size());
        assertEquals("structure", recorder.kinds.get(0));
        // After opening, the members are still the folder's children in the tree.
        assertEquals(2, model.getChildCount(folder));
    }

    /**
     * Pressed, released and clicked on the "+" of the folder, then on that of the group, in a view
     * in the edit mode.
     */
    @Test
    public void clickInTheViewOpensFolderAndClosesGroup() {
        NodeContext view = new NodeContext(root);
        view.addViewMode(new EditMode());
        // (305, 5) hits the folder at (300, 0), which opens it. (5, 5) hits the group at (0, 0),
        // which closes it into a folder.
        click(view, 305, 5);
        assertTrue(manager.isGroupNode(folder));
        click(view, 5, 5);
        assertTrue(manager.isFolder(group));
    }

    /**
     * The edge from a to a second member below it shows over the group stretched over both.
     */
    @Test
    public void edgeBetweenMembersIsPaintedOverTheGroup() {
        Node a2 = root.createNode();
        // a2 is placed below a inside the group, and the group is stretched to 200 by 300 so it
        // covers both members.
        root.setLocation(a2, 55, 220);
        manager.setParent(a2, group);
        root.createEdge(a, a2);
        root.setSize(group, 200, 300);
        BufferedImage image = paint(new NodeContext(root));
        // Reads the red channel at (70, 190), between a and a2, and requires it to be under 100.
        assertTrue(new Color(image.getRGB(70, 190)).getRed() < 100);
    }

    /**
     * Wrapped realizers: the closed folder shows the "+", and opened by a click it holds its
     * members.
     */
    @Test
    public void wrappedFolderShowsPlusAndGrowsWhenOpened() {
        // Rebuilds with wrapped realizers, replacing the graph made by @Before.
        build(true);
        NodeContext view = new NodeContext(root);
        view.addViewMode(new EditMode());
        // Pixel (308, 8) lies 8 units inside the folder's corner at (300, 0) and must be black.
        assertEquals(Color.black.getRGB(), paint(view).getRGB(308, 8));
        click(view, 305, 5);
        Item r = root.getNodeRealizer(folder);
        assertTrue(r.getX() < 320 && r.getX() + r.getWidth() > 550 && r.getY() + r.getHeight() > 160);
    }

    private static BufferedImage paint(NodeContext view) {
        // The view is sized to match the image before it paints into it.
        view.setSize(600, 400);
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        view.paint(g);
        g.dispose();
        return image;
    }

    private static void click(NodeContext view, int x, int y) {
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
        for (int i = 0; i < ids.length; i++) {
            // Sends press, release and click in turn. Only the press carries BUTTON1_DOWN_MASK,
            // and the index doubles as the event time, so the times increase.
            view.dispatchEvent(new MouseEvent(view, ids[i], i, i == 0 ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1));
        }
    }

    @Test
    public void labelChangeReachesTheTree() {
        TreeModelAdapter model = new TreeModelAdapter(manager);
        Recorder recorder = new Recorder();
        model.addTreeModelListener(recorder);
        // Relabeling d fires one treeNodesChanged event, whose child is d and whose path ends at
        // root, the parent of d.
        root.setLabel(d, "e");
        assertEquals(1, recorder.events.size());
        assertEquals("changed", recorder.kinds.get(0));
        TreeModelEvent e = (TreeModelEvent) recorder.events.get(0);
        assertSame(d, e.getChildren()[0]);
        assertSame(root, e.getTreePath().getLastPathComponent());
    }

    /**
     * Stores each event with its kind name in two parallel lists, so tests can check the count,
     * the order and the kind of events.
     */
    static final class Recorder implements TreeModelListener {
        final List events = new ArrayList();
        final List kinds = new ArrayList();

        public void treeNodesChanged(TreeModelEvent e) {
            events.add(e);
            kinds.add("changed");
        }

        public void treeNodesInserted(TreeModelEvent e) {
            events.add(e);
            kinds.add("inserted");
        }

        public void treeNodesRemoved(TreeModelEvent e) {
            events.add(e);
            kinds.add("removed");
        }

        public void treeStructureChanged(TreeModelEvent e) {
            events.add(e);
            kinds.add("structure");
        }
    }
}
