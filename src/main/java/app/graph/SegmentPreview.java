/*
 * Previews a horizontal guide through the owner's origin: a line that spans from the origin to the
 * mouse x, extended by LONGLEFT on both sides, plus a cross drawn at the origin.
 */
package app.graph;

import app.geom.Point;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;

class SegmentPreview implements Paintable {

    private final Point newMouseCoordinates;


    SegmentPreview(SnapMove owner, Point newMouseCoordinates) {
        this.owner = owner;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    public void paint(Graphics2D gc) {
        
        // Ordering by min and max lets the mouse lie on either side of the origin.
        double left = Math.min(owner.getOrigin().x, newMouseCoordinates.x);
        double right = Math.max(owner.getOrigin().x, newMouseCoordinates.x);
        
        Shape line = new Line2D.Double(left - LONGLEFT, owner.getOrigin().y, right + LONGLEFT, owner.getOrigin().y);
        gc.draw(line);
        LineShape.drawCross(gc, owner.getOrigin().x, owner.getOrigin().y);
    }
    public Rectangle getBounds() {
        double left = Math.min(owner.getOrigin().x, newMouseCoordinates.x);
        double right = Math.max(owner.getOrigin().x, newMouseCoordinates.x);
        // Example: origin (100,50) and mouse x 40 give left 40 and right 100, so the rectangle is
        // x -30, y 30, width 190, height 40; (int)RADIUS * 2 casts first, then doubles 20.
        return new Rectangle((int)(left - LONGLEFT - TOP ), (int)(owner.getOrigin().y - RADIUS), (int)(right - left + 2 * LONGLEFT + TOP), (int)RADIUS * 2);
    }
    final static double TOP = 10;
    private final static double LONGLEFT = 60;
    private final static double RADIUS = 20;

    private final SnapMove owner;
}
