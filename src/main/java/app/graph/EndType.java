package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * What an edge end shows: nothing, or an arrow head.
 */
public final class EndType {
    public static final EndType NONE = new EndType(0);
    public static final EndType STANDARD = new EndType(10);

    private final double length;

    private EndType(double length) {
        this.length = length;
    }

    /**
     * How far the head reaches back from the end of the edge.
     */
    double getLength() {
        return length;
    }

    /**
     * Paints the end with its tip at the point, pointing in the direction (dx, dy).
     */
    void paint(Graphics2D g, Point2D tip, double dx, double dy) {
        double norm = Math.sqrt(dx * dx + dy * dy);
        // NONE draws nothing; a zero direction would divide by zero below.
        if (length == 0 || norm == 0) {
            return;
        }
        // (ux, uy) is the direction scaled to the head length. The base corners lie that length
        // back from the tip and half of it to each side. For example, length 10 pointing along +x
        // gives corners (tip.x - 10, tip.y ± 5).
        double ux = dx / norm * length;
        double uy = dy / norm * length;
        GeneralPath head = new GeneralPath();
        head.moveTo((float) tip.getX(), (float) tip.getY());
        head.lineTo((float) (tip.getX() - ux - uy / 2), (float) (tip.getY() - uy + ux / 2));
        head.lineTo((float) (tip.getX() - ux + uy / 2), (float) (tip.getY() - uy - ux / 2));
        head.closePath();
        g.fill(head);
    }
}
