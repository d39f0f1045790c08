/*
 * Paints a vertical guide line through the owner's start x, running from the lower of the start
 * and mouse y values to the higher one, extended 60 units past each end. It also draws a cross at
 * the start point, and getBounds reports a box 20 wide around that line.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class SegmentPainter implements Paintable {
    private final app.geom.Point mouse;
    private final SnapMove owner;

    SegmentPainter(SnapMove owner, app.geom.Point mouse) {
        this.owner = owner;
        this.mouse = mouse;
    }

    public void paint(Graphics2D graphics) {
        final double startY = Math.min(owner.getStart().y, mouse.y);
        final double endY = Math.max(owner.getStart().y, mouse.y);
        graphics.draw(new Line2D.Double(owner.getStart().x, startY - 60.0, owner
                .getStart().x, endY + 60.0));
        LineShape.drawCross(graphics, owner.getStart().x, owner.getStart().y);
    }

    public Rectangle getBounds() {
        final double startY = Math.min(owner.getStart().y, mouse.y);
        final double endY = Math.max(owner.getStart().y, mouse.y);
        // Example: start (100, 50) and mouse y 200 give a line from y -10 to 260. The bounds are x
        // 90, y -20, width 20 and height 150 + 140 = 290, which leaves 10 units of margin past
        // each end of the line.
        return new Rectangle((int)(owner.getStart().x - 10.0),
                (int)(startY - 60.0 - 10.0),
                20,
                (int)(endY - startY + 140.0));
    }
}
