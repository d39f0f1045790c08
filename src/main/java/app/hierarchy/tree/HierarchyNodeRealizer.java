/*
 * Realizer that forwards node-info and size queries to the item it currently wraps, looking up
 * that item's NodeInfo or SizeProvider on each call. When there is no item or the item supplies no
 * such helper, setters do nothing and getters fall back to neutral values: zero insets, not
 * expanded, a rectangle of width and height -1, a zero minimum size and a maximum of
 * Double.MAX_VALUE in both directions.
 */
package app.hierarchy.tree;

import app.geom.Dimension;
import app.geom.Insets2D;
import app.graph.AbstractNodeRealizer;
import app.graph.Item;
import app.graph.SizeProvider;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Delegates to the node info and size provider of the realizer's item.
 */
public class HierarchyNodeRealizer extends AbstractNodeRealizer implements
        NodeInfo, SizeProvider
{
    public HierarchyNodeRealizer()
    {
        super();
    }
    
    public HierarchyNodeRealizer(Item item)
    {
        super(item);
    }

    /**
     * A copy wraps the given item in a new realizer of this class, so it forwards in the same way.
     */
    public Item createCopy(Item realizer)
    {
        return new HierarchyNodeRealizer(realizer);
    }

    public Insets2D getInsets()
    {
        Item item = getItem();

        if (item != null) {
            NodeInfo info = item.getNodeInfo();

            return (info != null) ? info.getInsets() : new Insets2D(0.0, 0.0, 0.0,
                    0.0);
        }
        return new Insets2D(0.0, 0.0, 0.0, 0.0);
    }

    public void setInsets(Insets i)
    {
        // The AWT insets are converted to Insets2D.
        setInsets(new Insets2D(i));
    }

    public void setInsets(Insets2D insets)
    {
        Item item = getItem();

        if (item != null) {
            NodeInfo info = item.getNodeInfo();
            
            if (info != null)
                info.setInsets(insets);
        }
    }

    /**
     * Reports collapsed whenever no node info is reachable.
     */
    public boolean isExpanded()
    {
        Item item = getItem();

        if (item != null) {
            NodeInfo info = item.getNodeInfo();

            return (info != null) ? info.isExpanded() : false;
        }
        return false;
    }

    public void setExpanded(boolean expanded)
    {
        Item item = getItem();

        if (item != null) {
            NodeInfo info = item.getNodeInfo();

            if (info != null)
                info.setExpanded(expanded);
        }
    }

    public Rectangle2D getBounds()
    {
        Item item = getItem();

        if (item != null) {
            NodeInfo info = item.getNodeInfo();

            // The fallback is an AWT Rectangle with negative size, which Rectangle2D treats as
            // empty.
            return (info != null) ? info.getBounds() : new Rectangle(0, 0, -1,
                    -1);
        }
        return new Rectangle(0, 0, -1, -1);
    }

    public Dimension getMinimumSize()
    {
        Item item = getItem();

        if (item != null) {
            SizeProvider info = item.getSizeProvider();

            if (info != null)
                return info.getMinimumSize();
        }
        return new Dimension(0.0, 0.0);
    }

    public Dimension getMaximumSize()
    {
        Item item = getItem();

        if (item != null) {
            SizeProvider info = item.getSizeProvider();

            if (info != null)
                return info.getMaximumSize();
        }
        // With no size provider the maximum imposes no upper limit in either direction.
        return new Dimension(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
