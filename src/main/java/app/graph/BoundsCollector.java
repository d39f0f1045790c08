/*
 * Grows a shared rectangle by the bounds of each visited line.
 */
package app.graph;

import app.geom.RectUtil;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Adds the bounds of each line to a rectangle.
 */
class BoundsCollector implements LineVisitor {
    private final ArrowPainter painter;
    private final Rectangle2D bounds;

    BoundsCollector(ArrowPainter painter, Rectangle2D bounds) {
        this.painter = painter;
        this.bounds = bounds;
    }

    public void visit(Line2D line) {
        // RectUtil treats a rectangle of negative size as empty, so a start of (0,0,-1,-1) ends as
        // exactly the lines' combined bounds.
        RectUtil.union(bounds, line.getBounds2D(), bounds);
    }
}
