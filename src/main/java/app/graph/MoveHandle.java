/*
 * Draws a gray outline of an edge label's box in a view and moves the label with the pointer
 * during a drag. attach must come first, since it sets the view and registers this object as a
 * paintable and mouse motion listener. begin records the pointer's world start, the label's anchor
 * and that anchor's point, and each drag sets the anchor from them. finish unregisters.
 */
package app.graph;

import app.geom.Point;
import app.geom.Rect;
import app.reflect.Cursor;
import app.reflect.NodeList;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

/**
 * The outline of an edge label while it is dragged: attached to a view, it follows the pointer
 * from the point where the drag began.
 */
public class MoveHandle implements LabelLayout, Paintable, MouseMotionListener {
    private static final double SNAP_DISTANCE = 20;
    private NodeContext view;
    private L.geom.Anchor box;
    private app.geom.Point origin;
    private app.geom.Point start;

    public void attach(NodeContext view) {
        this.view = view;
        view.addPaintable(this);
        view.addMouseMotionListener(this);
    }

    /**
     * Shows the label's box; a drag moves it by the way the pointer went from the start.
     */
    public void begin(app.geom.Point start, EdgeLabel label) {
        this.start = start;
        this.box = label.getAnchor();
        this.origin = box.getPoint();
        view.refresh();
    }

    public void mouseDragged(MouseEvent e) {
        // The anchor moves by the pointer's world travel since begin; e.g. origin (10, 20), start
        // (100, 100) and pointer at world (130, 90) give (40, 10).
        box.setPoint(new Point(origin.x + view.toWorldX(e.getX()) - start.x, origin.y + view.toWorldY(e.getY()) - start.y));
        view.refresh();
    }

    public void mouseMoved(MouseEvent e) {
    }

    /**
     * Takes the outline off the view.
     */
    public void finish() {
        view.removePaintable(this);
        view.removeMouseMotionListener(this);
    }

    public Color getColor() {
        return Color.gray;
    }

    public double getOffset() {
        return SNAP_DISTANCE;
    }

    public NodeContext getView() {
        return view;
    }

    /**
     * A copy of the label's anchor is placed at the centre, and its point is the fallback; a snap
     * result replaces the best only when strictly nearer, so ties keep the earlier one.
     */
    public app.geom.Point getNearestPoint(NodeList results, Point center) {
        L.geom.Anchor centred = new L.geom.Anchor(box);
        centred.setLocation(center.x, center.y);
        app.geom.Point nearest = centred.getPoint();
        double min = Double.MAX_VALUE;
        for (Cursor c = results.cursor(); c.ok(); c.next()) {
            app.geom.Point point = ((SnapResult) c.current()).getPoint();
            if (Point.distance(point, centred.getPoint()) < min) {
                min = Point.distance(point, centred.getPoint());
                nearest = point;
            }
        }
        return nearest;
    }

    public void paint(Graphics2D g) {
        Rect b = box.getBounds();
        g.setColor(getColor());
        g.draw(new Rectangle2D.Double(b.x, b.y, b.width, b.height));
    }

    public Rectangle getBounds() {
        Rect b = box.getBounds();
        // The outline's bounds are padded by 2 on each side, e.g. a box at (0, 0) of 10 by 5 gives
        // (-2, -2, 14, 9).
        return new Rectangle2D.Double(b.x - 2, b.y - 2, b.width + 4, b.height + 4).getBounds();
    }
}
