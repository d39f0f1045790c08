/*
 * Node realizer built from a list of items, one of which is primary: geometry, colours, labels,
 * hit tests, bounds and painting go to the primary item, and fall back to the realizer's own state
 * while no item has been added. addItem and setPrimary choose the primary and copy its frame into
 * the realizer. setFrame pushes one frame to the realizer and every item. Changing the primary
 * does not carry colours or labels across, since each item holds its own.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Realizer made of several items, of which one, the primary item, shows the node: geometry,
 * painting, hit tests, style and labels go to it. Moving or resizing moves and resizes all items
 * alike, so another item can become primary in place.
 */
public abstract class AbstractNodeRealizer extends Item {
    /**
     * Items in the order they were added; each has this realizer as its parent.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Null until the first item is added; every delegating method checks it.
     */
    private Item primary;

    public AbstractNodeRealizer() {
    }

    /**
     * Copies the realizer; when it is an AbstractNodeRealizer, copies of its items too.
     */
    public AbstractNodeRealizer(Item r) {
        super(r);
        if (r instanceof AbstractNodeRealizer) {
            AbstractNodeRealizer other = (AbstractNodeRealizer) r;
            // Each item is copied in order, and addItem makes the first copy primary. The copy of
            // the source's primary then replaces it, so the copy keeps the same primary even when
            // it is not the first item.
            for (int i = 0; i < other.items.size(); i++) {
                Item item = (Item) other.items.get(i);
                Item copy = item.copy();
                addItem(copy);
                if (item == other.primary) {
                    setPrimary(copy);
                }
            }
        }
    }

    /**
     * Adds an item; the first one added becomes primary.
     */
    public void addItem(Item item) {
        items.add(item);
        item.setParent(this);
        // Only the first item becomes primary by itself; later ones need setPrimary.
        if (primary == null) {
            setPrimary(item);
        }
    }

    /**
     * Makes the item primary; the realizer takes over its bounds.
     */
    public void setPrimary(Item item) {
        primary = item;
        // Goes to super rather than this.setFrame, so only the realizer's stored frame takes the
        // primary's bounds and the items are left as they are.
        super.setFrame(item.getX(), item.getY(), item.getWidth(), item.getHeight());
    }

    public Item getItem() {
        return primary;
    }

    public double getX() {
        return primary == null ? super.getX() : primary.getX();
    }

    public double getY() {
        return primary == null ? super.getY() : primary.getY();
    }

    public double getWidth() {
        return primary == null ? super.getWidth() : primary.getWidth();
    }

    public double getHeight() {
        return primary == null ? super.getHeight() : primary.getHeight();
    }

    void setFrame(double x, double y, double width, double height) {
        super.setFrame(x, y, width, height);
        // Every item gets the frame, not only the primary, so making another item primary later
        // leaves the shown bounds unchanged.
        for (int i = 0; i < items.size(); i++) {
            ((Item) items.get(i)).setFrame(x, y, width, height);
        }
    }

    public Color getFillColor() {
        return primary == null ? super.getFillColor() : primary.getFillColor();
    }

    public void setFillColor(Color color) {
        if (primary == null) {
            super.setFillColor(color);
        } else {
            primary.setFillColor(color);
        }
    }

    public Color getLineColor() {
        return primary == null ? super.getLineColor() : primary.getLineColor();
    }

    public void setLineColor(Color color) {
        if (primary == null) {
            super.setLineColor(color);
        } else {
            primary.setLineColor(color);
        }
    }

    public int getLabelCount() {
        return primary == null ? super.getLabelCount() : primary.getLabelCount();
    }

    public NodeLabel getLabel(int i) {
        return primary == null ? super.getLabel(i) : primary.getLabel(i);
    }

    /**
     * Labels added while no primary exists stay on the realizer; once an item is added, the label
     * methods report the primary's labels instead.
     */
    public void addLabel(NodeLabel label) {
        if (primary == null) {
            super.addLabel(label);
        } else {
            primary.addLabel(label);
        }
    }

    public void removeLabel(NodeLabel label) {
        if (primary == null) {
            super.removeLabel(label);
        } else {
            primary.removeLabel(label);
        }
    }

    public boolean contains(double x, double y) {
        return primary == null ? super.contains(x, y) : primary.contains(x, y);
    }

    public boolean findIntersection(double ix, double iy, double ox, double oy, Point2D result) {
        return primary == null ? super.findIntersection(ix, iy, ox, oy, result)
                : primary.findIntersection(ix, iy, ox, oy, result);
    }

    public void addBounds(Rectangle2D r) {
        if (primary == null) {
            super.addBounds(r);
        } else {
            primary.addBounds(r);
        }
    }

    public void paint(Graphics2D g) {
        if (primary == null) {
            super.paint(g);
        } else {
            // The realizer's selection is handed to the primary before painting, since the primary
            // paints with its own flag.
            primary.setSelected(isSelected());
            primary.paint(g);
        }
    }
}
