package app.graph;

import app.anim.Bounds;
import app.geom.Point;
import app.reflect.NodeCursor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Snaps nodes that are being placed in a view so that their centre lies on the centre line of
 * another node of the view, and shows those lines as guides.
 */
class EditorState implements Paintable {
    /**
     * How near, in view pixels, a centre line catches the placed nodes.
     */
    static final double SNAP_DISTANCE = 5;
    private final ArrayList guides = new ArrayList();
    private NodeContext view;
    private List nodes;
    private Point origin;
    private Bounds box;

    Paintable getGuidePainter() {
        return this;
    }

    /**
     * Shows the guides in the view until they are cleared.
     */
    void beginSession(NodeContext view) {
        this.view = view;
        // Removing before adding keeps the guides from being added twice when a session begins
        // again.
        view.removePaintable(this);
        view.addPaintable(this);
    }

    /**
     * The nodes, within box, are placed by a pointer that starts at origin; they snap to the other
     * nodes of the view. Edges and bends of the placed part do not snap.
     */
    void createNodes(Point origin, List nodes, List edges, Set bends, Bounds box) {
        this.origin = origin;
        this.nodes = nodes;
        this.box = box;
    }

    /**
     * The pointer point p moved so that the placed nodes' centre catches the nearest centre line
     * in each direction.
     */
    Point snapPoint(Point p) {
        // Guides are rebuilt on every call, so only the lines of the latest snap are shown.
        guides.clear();
        if (box == null) {
            return p;
        }
        // Centre of the placed box shifted by how far the pointer moved. For example, box.x 100,
        // width 40, origin.x 50, p.x 70 gives cx = 100 + 20 + 20 = 140.
        double cx = box.x + box.width / 2 + p.x - origin.x;
        double cy = box.y + box.height / 2 + p.y - origin.y;
        Item alongX = null;
        Item alongY = null;
        // The distance is given in view pixels and turned into world units: at zoom 2, 5 pixels
        // are 2.5 world units.
        double distX = SNAP_DISTANCE / view.getZoom();
        double distY = distX;
        Graph2D graph = view.getGraph();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // Placed nodes are skipped so they cannot snap to themselves.
            if (nodes.contains(nc.node())) {
                continue;
            }
            Item r = graph.getNodeRealizer(nc.node());
            // The limit shrinks to each match, so the nearest line wins; on a tie the later node
            // wins because of <=.
            if (Math.abs(r.getCenterX() - cx) <= distX) {
                distX = Math.abs(r.getCenterX() - cx);
                alongX = r;
            }
            if (Math.abs(r.getCenterY() - cy) <= distY) {
                distY = Math.abs(r.getCenterY() - cy);
                alongY = r;
            }
        }
        double sx = alongX == null ? cx : alongX.getCenterX();
        double sy = alongY == null ? cy : alongY.getCenterY();
        if (alongX != null) {
            guides.add(new LineShape(LineShape.STYLE_VERTICAL, LineShape.STYLE_PLAIN, new app.geom.Point(sx, alongX.getCenterY()),
                    Math.min(sy, alongX.getCenterY()), Math.max(sy, alongX.getCenterY()), alongX, 1));
        }
        if (alongY != null) {
            guides.add(new LineShape(LineShape.STYLE_PLAIN, LineShape.STYLE_PLAIN, new app.geom.Point(alongY.getCenterX(), sy),
                    Math.min(sx, alongY.getCenterX()), Math.max(sx, alongY.getCenterX()), alongY, 1));
        }
        // The pointer moves by the same amount the centre snapped, so the offset from the box is
        // kept.
        return new Point(p.x + sx - cx, p.y + sy - cy);
    }

    void clearGuides() {
        guides.clear();
        if (view != null) {
            view.removePaintable(this);
        }
    }

    public void paint(Graphics2D g) {
        g.setColor(Color.red);
        for (int i = 0; i < guides.size(); i++) {
            ((Paintable) guides.get(i)).paint(g);
        }
    }

    public Rectangle getBounds() {
        // The first guide's bounds replace the empty start instead of being unioned with it. With
        // no guides the result stays empty.
        Rectangle r = new Rectangle(0, 0, -1, -1);
        for (int i = 0; i < guides.size(); i++) {
            r = r.isEmpty() ? ((Paintable) guides.get(i)).getBounds() : r.union(((Paintable) guides.get(i)).getBounds());
        }
        return r;
    }
}
