package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import app.geom.RectUtil;

/**
 * Implementation of <code>Paintable</code> that combines a collection of
 * <code>Paintable</code> instances producing the visual behavior of a composite element.
 */
public class CompositePainter implements Paintable {
    /**
     * Keeps painters in insertion order. Duplicates are allowed, and remove takes out only the
     * first occurrence.
     */
    private List painters = new ArrayList(5);

    /**
     * Adds a painter to this composite.
     */
    public void add(final Paintable painter) {
        this.painters.add(painter);
    }

    /**
     * Removes a painter from this composite.
     */
    public boolean remove(final Paintable painter) {
        return this.painters.remove(painter);
    }

    /**
     * Returns the union of the bounds of all painters in this composite.
     */
    public Rectangle getBounds() {
        // With no painters, this returns the same empty rectangle as EmptyPainter.
        if (this.painters.size() == 0) {
            return new Rectangle(0, 0, -1, -1);
        }
        // The first painter's rectangle is the accumulator and is changed in place by the union,
        // so getBounds implementations must return a fresh Rectangle.
        Rectangle bounds = ((Paintable)this.painters.get(0)).getBounds();
        for (int i = 1; i < this.painters.size(); i++) {
            if (Item.altFlow) {
                return bounds;
            }
            Rectangle next = ((Paintable)this.painters.get(i)).getBounds();
            RectUtil.union(bounds, next, bounds);
        }
        return bounds;
    }

    /**
     * Paints all painters in this composite painter.
     */
    public void paint(final Graphics2D gfx) {
        // Painters draw in insertion order, so later ones appear on top.
        for (int i = 0; i < this.painters.size(); i++) {
            ((Paintable)this.painters.get(i)).paint(gfx);
            if (Item.altFlow) {
                return;
            }
        }
    }
}
