package app.hierarchy.tree;

import app.geom.Insets2D;
import app.reflect.Node;

import java.awt.geom.Rectangle2D;

/**
 * Node info backed by a <code>GroupNodeRealizer</code>.
 */
final class GroupAwareNodeInfo implements NodeInfo
{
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
    public void setExpanded(boolean expansion)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        // Bounds are adjusted only for an expand outside layout, on an unlocked group that has
        // children. Every other case just sets the flag.
        if ((!GroupNodeRealizer.isLayouting(owner)) && (expansion)) {
            if ((!owner.isLocked()) && (!isOrphan())) {
                GroupConfig b = GroupNodeRealizer.configOf(owner).config;
                // The shifts are measured against the config bounds. For example, with x 10, width
                // 90, y 20 and height 50, rightX is 100 and bottomY is 70. Each shift is 0 while
                // the group stays within that edge.
                Rectangle2D fbb = b.getBounds(owner);
                double rightX = fbb.getX() + fbb.getWidth();
                double bottomY = fbb.getY() + fbb.getHeight();
                GroupNodeRealizer.setX(owner, ((GroupNodeRealizer.getX(owner) + GroupNodeRealizer.getWidth(owner)) > rightX) ? (GroupNodeRealizer
                        .getOriginX(owner) + GroupNodeRealizer.getWidthOffset(owner)) - rightX
                        : 0);
                GroupNodeRealizer.setY(owner, (GroupNodeRealizer.getY(owner) < fbb
                        .getY()) ? fbb.getY() - GroupNodeRealizer.getHeight(owner) : 0);
                GroupNodeRealizer.setYShift(owner,
                        ((GroupNodeRealizer.getOriginY(owner) + GroupNodeRealizer
                                .getSpan(owner)) > bottomY) ? (GroupNodeRealizer
                                .getLayoutY(owner) + GroupNodeRealizer
                                .getMarginBottom(owner))
                                - bottomY : 0);
                GroupNodeRealizer.setXShift(owner,
                        (GroupNodeRealizer.getXBase(owner) < fbb.getX()) ? fbb.getX()
                                - GroupNodeRealizer.getMarginLeft(owner) : 0);
                // The flag is set before b.update so that the config sees the expanded state.
                GroupNodeRealizer.setExpandedFlag(owner, expansion);
                b.update(owner);
                if (!DEBUG)
                    return;
            }
            GroupNodeRealizer.setExpandedFlag(owner, expansion);
            if (!DEBUG)
                return;
        }
        GroupNodeRealizer.setExpandedFlag(owner, expansion);
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#isExpanded()
     */
    public boolean isExpanded()
    {
        // A locked group always reports collapsed, whatever its expandable state.
        return (owner.isExpandable() && !owner.isLocked());
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#getBounds()
     */
    public Rectangle2D getBounds()
    {
        GroupConfig b = GroupNodeRealizer.nodeConfigOf(owner).config;

        if (b != null) {
            return b.getBounds(owner);
        }
        // With no config, the result starts empty at width and height -1 before fillBounds fills
        // it.
        Rectangle2D.Double result = new Rectangle2D.Double(0, 0, -1, -1);
        owner.fillBounds(result);

        return result;
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#setPosition(app.geom.Insets2D)
     */
    public void setPosition(Insets2D pos)
    {
        owner.setPosition(pos);
    }

    /**
     * @see app.hierarchy.tree.NodeInfo#getPosition()
     */
    public Insets2D getPosition()
    {
        GroupConfig b = GroupNodeRealizer.ownerConfigOf(owner).config;

        if (b != null) {
            return b.getLocation(owner);
        }
        return new Insets2D(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * A group is an orphan when it has no node, no manager or no children. Orphans are not
     * repositioned on expand.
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

        return HierarchyManager.managerOf(n.getOwner());
    }
}
