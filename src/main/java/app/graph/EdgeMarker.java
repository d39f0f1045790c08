package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A line shape with style 16 (STYLE_CROSS), no user data and scale 0.5.
 */
class EdgeMarker extends LineShape {
    private static final double EXTENSION = 10.0D;
    /**
     * The value that marks an edge in the data of MarkedEdgePredicate.
     */
    static final Object MARKED = new Object();

    EdgeMarker(byte orientation, app.geom.Point frame, double start, double end) {
        super(orientation, STYLE_CROSS, frame, start, end, null, 0.5D);
    }

    public void paint(Graphics2D g) {
        app.geom.Point frame = getFrame();
        double boxLeft = frame.x;
        double boxTop = frame.y;
        double start = getStart();
        double end = getEnd();
        Line2D line;
        // Orientation 1 draws a vertical line at the frame's x; with Item.active it falls through
        // and draws the horizontal form instead.
        if (getOrientation() == STYLE_VERTICAL) {
            // Both ends extend 10 units past start and end; the cross always marks the frame
            // point.
            line = new Line2D.Double(boxLeft, start - EXTENSION, boxLeft, end + EXTENSION);
            if (!Item.active) {
                g.draw(line);
                drawCross(g, boxLeft, boxTop);
                return;
            }
        }
        line = new Line2D.Double(start - EXTENSION, boxTop, end + EXTENSION, boxTop);
        g.draw(line);
        drawCross(g, boxLeft, boxTop);
    }
}
