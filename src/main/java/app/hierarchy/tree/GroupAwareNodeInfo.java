/*
 * Supplies expansion state, bounds and insets for a group node realizer, reading them from the
 * group config attached to the owner when there is one and from the realizer itself otherwise.
 * Expanding an unlocked owner whose node has children under a hierarchy manager records, on each
 * side, how far the owner's current box reaches past the config's bounds, then sets the open flag
 * and lets the config update the owner.
 */
package app.hierarchy.tree;

import app.geom.Insets2D;
import app.reflect.Node;

import java.awt.geom.Rectangle2D;

/**
 * Node info backed by a <code>GroupNodeRealizer</code>.
 */
final class GroupAwareNodeInfo implements NodeInfo
{
    /**
     * The realizer every call reads from and writes to; set once at construction.
     */
    final GroupNodeRealizer owner;

    /**
     * Creates a new instance.
     * 
     * @param theOwner
     *            the node realizer that is owner of this instance.
     */
    public GroupAwareNodeInfo(GroupNodeRealizer theOwner)
    {
        owner = theOwner;
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#setExpanded(boolean)
     */
    public void setExpanded(boolean expanded)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        // Overhangs are recorded only when expanding while no layout of the owner is running;
        // collapsing, or expanding during layout, just sets the open flag.
        if ((!GroupNodeRealizer.isLayouting(owner)) && (expanded)) {
            if ((!owner.isLocked()) && (!isOrphan())) {
                GroupConfig config = GroupNodeRealizer.configOf(owner).config;
                Rectangle2D bounds = config.getBounds(owner);
                double rightX = bounds.getX() + bounds.getWidth();
                double bottomY = bounds.getY() + bounds.getHeight();
                // Each overhang is how far the owner's box passes the config bounds on that side,
                // or 0 when it stays inside. Example: owner x 10 and width 50 against bounds x 0
                // and width 40 give a right overhang of 10 + 50 - 40 = 20 and a left overhang of
                // 0.
                GroupNodeRealizer.setRightOverhang(owner, ((GroupNodeRealizer.xOf(owner) + GroupNodeRealizer.widthOf(owner)) > rightX) ? (GroupNodeRealizer
                        .xOf(owner) + GroupNodeRealizer.widthOf(owner)) - rightX
                        : 0);
                GroupNodeRealizer.setTopOverhang(owner, (GroupNodeRealizer.yOf(owner) < bounds
                        .getY()) ? bounds.getY() - GroupNodeRealizer.yOf(owner) : 0);
                GroupNodeRealizer.setBottomOverhang(owner,
                        ((GroupNodeRealizer.yOf(owner) + GroupNodeRealizer
                                .heightOf(owner)) > bottomY) ? (GroupNodeRealizer
                                .yOf(owner) + GroupNodeRealizer
                                .heightOf(owner))
                                - bottomY : 0);
                GroupNodeRealizer.setLeftOverhang(owner,
                        (GroupNodeRealizer.xOf(owner) < bounds.getX()) ? bounds.getX()
                                - GroupNodeRealizer.xOf(owner) : 0);
                // The flag is set before config.update so that the config sees the expanded state.
                GroupNodeRealizer.setOpen(owner, expanded);
                config.update(owner);
                if (!DEBUG)
                    return;
            }
            GroupNodeRealizer.setOpen(owner, expanded);
            if (!DEBUG)
                return;
        }
        GroupNodeRealizer.setOpen(owner, expanded);
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#isExpanded()
     */
    public boolean isExpanded()
    {
        // A locked owner reports collapsed even when its open flag is set.
        return (owner.isOpen() && !owner.isLocked());
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#getBounds()
     */
    public Rectangle2D getBounds()
    {
        GroupConfig config = GroupNodeRealizer.configOf(owner).config;

        if (config != null) {
            return config.getBounds(owner);
        }
        // Without a config, the bounds come from the owner's fillBounds, starting from a rectangle
        // with width and height -1.
        Rectangle2D.Double result = new Rectangle2D.Double(0, 0, -1, -1);
        owner.fillBounds(result);

        return result;
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#setInsets(app.geom.Insets2D)
     */
    public void setInsets(Insets2D insets)
    {
        owner.setInsets(insets);
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#getInsets()
     */
    public Insets2D getInsets()
    {
        GroupConfig config = GroupNodeRealizer.configOf(owner).config;

        if (config != null) {
            return config.getInsets(owner);
        }
        return new Insets2D(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Counts the owner as orphaned when it has no node, the node's graph has no hierarchy manager,
     * or the manager's children cursor for the node is empty.
     */
    private boolean isOrphan()
    {
        Node n = owner.getNode();

        if (n == null)
            return true;

        HierarchyManager manager = findManager();

        return (manager == null) ? true : (!manager.childrenOf(n).ok());
    }

    private HierarchyManager findManager()
    {
        Node n = owner.getNode();

        if (n == null)
            return null;

        return HierarchyManager.managerOf(n.getGraph());
    }
}
