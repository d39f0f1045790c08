package app.hierarchy.tree;

import app.geom.Insets2D;
import app.graph.Graph2D;
import app.graph.Interaction;
import app.graph.InteractionInfo;
import app.graph.InteractionProvider;
import app.graph.Item;
import app.graph.NodeContext;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Realizer of nodes that can be groups or folders. A group or folder shows a "+" in its upper left
 * corner, where a click opens the folder or closes the group (the realizer is its own
 * {@link NodeHitTester} and hands out the {@link NodeHitAction}). Its node info is a
 * {@link GroupAwareNodeInfo}: opened, the node grows to hold its members with its insets around
 * them, standing out of them no less than before. That geometry is a {@link GroupConfig}, the
 * realizer itself.
 */
public class GroupNodeRealizer extends Item implements GroupConfig, NodeHitTester, InteractionProvider {
    /**
     * One icon shared by all realizers; its size also bounds the area that counts as a hit.
     */
    private static final ExpanderIcon ICON = new ExpanderIcon();

    /**
     * Points at this realizer; nothing in this class changes it.
     */
    GroupConfig config = this;
    private boolean expanded;
    /**
     * A locked node reports itself closed; a node being laid out keeps its bounds when opened.
     * Nothing sets them, so they stay false.
     */
    private boolean locked;
    private boolean layouting;
    /**
     * The shape the templates are given; copies keep it.
     */
    byte shape;
    /**
     * Fifteen on every side by default; copies share the same Insets2D object.
     */
    private Insets2D insets = new Insets2D(15, 15, 15, 15);
    /**
     * How far the node stood out of its members on each side when it was opened.
     */
    private double right;
    private double top;
    private double bottom;
    private double left;

    public GroupNodeRealizer() {
    }

    /**
     * Takes the open state, shape and insets only from another GroupNodeRealizer; the overhangs
     * start at zero, so update adds none until they are set again.
     */
    public GroupNodeRealizer(Item r) {
        super(r);
        if (r instanceof GroupNodeRealizer) {
            GroupNodeRealizer g = (GroupNodeRealizer) r;
            expanded = g.expanded;
            shape = g.shape;
            insets = g.insets;
        }
    }

    public Item createCopy(Item realizer) {
        return new GroupNodeRealizer(realizer);
    }

    public NodeInfo getNodeInfo() {
        return new GroupAwareNodeInfo(this);
    }

    /**
     * Whether the node is open: it shows its members.
     */
    public boolean isOpen() {
        return expanded;
    }

    public boolean isLocked() {
        return locked;
    }

    public void fillBounds(Rectangle2D r) {
        r.setFrame(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Sets the insets between the node and its members.
     */
    public void setInsets(Insets2D insets) {
        this.insets = insets;
    }

    public Insets2D getInsets(Item item) {
        return insets;
    }

    /**
     * The bounds of the node's members with the insets around them, the node's own bounds if it
     * has none.
     */
    public Rectangle2D getBounds(Item item) {
        // Starts with width -1; if the width is still negative after the members, the node has
        // none and its own bounds are used.
        Rectangle2D r = new Rectangle2D.Double(0, 0, -1, -1);
        Node v = item.getNode();
        HierarchyManager m = v == null ? null : HierarchyManager.managerOf(v.getGraph());
        if (m != null) {
            for (NodeCursor nc = m.childrenOf(v); nc.ok(); nc.next()) {
                ((Graph2D) nc.node().getGraph()).getNodeRealizer(nc.node()).addBounds(r);
            }
        }
        if (r.getWidth() < 0) {
            fillBounds(r);
            return r;
        }
        Insets2D i = getInsets(item);
        // Members spanning (100,50) to (200,150) with insets of 15 give a box at (85,35), 130 wide
        // and 130 high.
        r.setFrame(r.getX() - i.left, r.getY() - i.top, r.getWidth() + i.left + i.right,
                r.getHeight() + i.top + i.bottom);
        return r;
    }

    /**
     * An open node takes the bounds of its members, standing out of them as much as before.
     */
    public void update(Item item) {
        // A closed node keeps its size.
        if (expanded) {
            Rectangle2D r = getBounds(item);
            // With the box at x=85, a left overhang of 10 and a right one of 5, the node starts at
            // x=75 and is 15 wider than the box.
            item.setLocation(r.getX() - left, r.getY() - top);
            item.setSize(r.getWidth() + left + right, r.getHeight() + top + bottom);
        }
    }

    /**
     * Whether the point lies on the "+" in the upper left corner.
     */
    public boolean isHit(Item item, double x, double y) {
        // Inclusive bounds: a point exactly on the icon's edge counts as a hit.
        return x >= item.getX() && x <= item.getX() + ICON.getIconWidth() && y >= item.getY()
                && y <= item.getY() + ICON.getIconHeight();
    }

    /**
     * The handler of clicks on the "+" of the item's node if it is a group or folder, else null.
     */
    public Interaction findHandler(Item item, NodeContext view, double x, double y, InteractionInfo info) {
        return hasIcon(item.getNode()) ? new NodeHitAction(this, item, view) : null;
    }

    /**
     * Paints the box and, for a group or folder, the "+".
     */
    public void paint(Graphics2D g) {
        super.paint(g);
        if (hasIcon(getNode())) {
            // The coordinates are truncated to ints for the icon.
            ICON.paintIcon(null, g, (int) getX(), (int) getY());
        }
    }

    private static boolean hasIcon(Node v) {
        HierarchyManager m = v == null ? null : HierarchyManager.managerOf(v.getGraph());
        // A node of a graph without a manager never shows the icon.
        return m != null && (m.isGroupNode(v) || m.isFolder(v));
    }

    // Accessors for GroupAwareNodeInfo. The getters read the box; the setters keep how far the box
    // stands out of its members on each side. The config accessor gives the realizer itself.

    static boolean isLayouting(GroupNodeRealizer r) {
        return r.layouting;
    }

    /**
     * Returns the realizer itself, whatever the config field holds.
     */
    static GroupNodeRealizer configOf(GroupNodeRealizer r) {
        return r;
    }

    static double xOf(GroupNodeRealizer r) {
        return r.getX();
    }

    static double yOf(GroupNodeRealizer r) {
        return r.getY();
    }

    static double widthOf(GroupNodeRealizer r) {
        return r.getWidth();
    }

    static double heightOf(GroupNodeRealizer r) {
        return r.getHeight();
    }

    /**
     * The overhangs are read only by update, and only while the node is open.
     */
    static void setRightOverhang(GroupNodeRealizer r, double overhang) {
        r.right = overhang;
    }

    static void setTopOverhang(GroupNodeRealizer r, double overhang) {
        r.top = overhang;
    }

    static void setBottomOverhang(GroupNodeRealizer r, double overhang) {
        r.bottom = overhang;
    }

    static void setLeftOverhang(GroupNodeRealizer r, double overhang) {
        r.left = overhang;
    }

    /**
     * Only the flag changes; the bounds follow at the next update.
     */
    static void setOpen(GroupNodeRealizer r, boolean expanded) {
        r.expanded = expanded;
    }
}
