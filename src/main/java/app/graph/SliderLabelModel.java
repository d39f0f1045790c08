package app.graph;

import app.geom.Dimension;
import app.geom.Placement;
import app.geom.Point;
import app.reflect.Cursor;
import app.reflect.NodeList;

import java.awt.geom.Point2D;

/**
 * Places an edge label on a segment of the edge's path (source end, bends, target end) at a ratio
 * of the segment's length, centred on the line or beside it. The candidates lie at the quarters of
 * each segment, on each side.
 */
public class SliderLabelModel implements EdgeLabelModel {
    /**
     * The gap between the line and a label beside it.
     */
    private static final double GAP = 2;

    /**
     * The middle of the first segment, on the line.
     */
    public Object getDefaultPort() {
        return new PortLocation(null, 0, 0.5, (byte) 0, null);
    }

    /**
     * The nearest place on the nearest segment, on the line or on the side nearest to the box.
     */
    public PortLocation findPort(Placement box, EdgeView edge, PortLocation hint, byte mode) {
        Point c = box.getCenter();
        Point[] p = path(edge);
        PortLocation best = null;
        double min = Double.MAX_VALUE;
        for (int i = 0; i + 1 < p.length; i++) {
            double dx = p[i + 1].x - p[i].x;
            double dy = p[i + 1].y - p[i].y;
            double lengthSquared = dx * dx + dy * dy;
            double ratio = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((c.x - p[i].x) * dx + (c.y - p[i].y) * dy) / lengthSquared));
            for (byte side = 0; side < 3; side++) {
                L.geom.Anchor a = box(p, box.getSize(), i, ratio, side);
                double d = Point.distance(a.getCenter(), c);
                if (d < min) {
                    min = d;
                    best = port(p, i, ratio, side, a);
                }
            }
        }
        return best;
    }

    public L.geom.Anchor locate(Dimension size, EdgeView edge, Item source, Item target, PortLocation port) {
        Point[] p = path(edge);
        int i = port.getIndex() < 0 ? port.getIndex() + p.length - 1 : port.getIndex();
        return box(p, size, Math.max(0, Math.min(p.length - 2, i)), port.getRatio(), port.getSide());
    }

    public Object createPort(Placement box, EdgeView edge, Item source, Item target) {
        return findPort(box, edge, null, (byte) 0);
    }

    public NodeList collectCandidates(L.snap.SnapContext context, EdgeView edge, Item source, Item target) {
        Point[] p = path(edge);
        NodeList candidates = new NodeList();
        for (int i = 0; i + 1 < p.length; i++) {
            for (byte side = 0; side < 3; side++) {
                for (int quarter = 1; quarter < 4; quarter++) {
                    L.geom.Anchor a = box(p, context.getAnchor().getSize(), i, quarter / 4.0, side);
                    candidates.add(new L.snap.SnapCandidate(a, port(p, i, quarter / 4.0, side, a)));
                }
            }
        }
        return candidates;
    }

    public boolean isMirrored() {
        return false;
    }

    /**
     * The points of the edge's path: where it leaves the source, the bends, where it enters the
     * target.
     */
    private static Point[] path(EdgeView edge) {
        Point[] p = new Point[edge.getBendCount() + 2];
        Point2D source = edge.getSourceEndPoint();
        Point2D target = edge.getTargetEndPoint();
        p[0] = new Point(source.getX(), source.getY());
        int i = 1;
        for (Cursor c = edge.getPoint().cursor(); c.ok(); c.next()) {
            BendPoint b = (BendPoint) c.current();
            p[i++] = new Point(b.getX(), b.getY());
        }
        p[i] = new Point(target.getX(), target.getY());
        return p;
    }

    /**
     * The parameter for the box a at the ratio along segment i on the side.
     */
    private static PortLocation port(Point[] p, int i, double ratio, byte side, L.geom.Anchor a) {
        return new PortLocation(a.getBounds(), i, ratio, side, new app.geom.LineSegment(
                new app.geom.Point(p[i].x, p[i].y), new app.geom.Point(p[i + 1].x, p[i + 1].y)));
    }

    /**
     * The upright box of the size at the ratio along segment i; beside the line (side 1 left,
     * 2 right of the segment's direction) it keeps the gap to the line.
     */
    private static L.geom.Anchor box(Point[] p, Dimension size, int i, double ratio, byte side) {
        double dx = p[i + 1].x - p[i].x;
        double dy = p[i + 1].y - p[i].y;
        double length = Math.sqrt(dx * dx + dy * dy);
        // the left normal on the screen; a segment of no length counts as running to the right
        double nx = length == 0 ? 0 : dy / length;
        double ny = length == 0 ? -1 : -dx / length;
        double offset = side == 0 ? 0 : (Math.abs(nx) * size.width + Math.abs(ny) * size.height) / 2 + GAP;
        if (side == 2) {
            offset = -offset;
        }
        double x = p[i].x + ratio * dx + offset * nx;
        double y = p[i].y + ratio * dy + offset * ny;
        return new L.geom.Anchor(new Placement(x - size.width / 2, y + size.height / 2, size.width, size.height, 0, -1));
    }
}
