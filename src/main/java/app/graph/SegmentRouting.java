package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The three kinds of edge paths. Each runs from the source port through the bends to the target
 * port, cut where it leaves the source node and where it enters the target node; source and
 * target are set to these two points, and the path stops short of them by the length of the end
 * type there, so that an arrow head fills the rest.
 */
final class SegmentRouting {
    static final byte DIRECT = 0;
    static final byte ORTHOGONAL = 1;
    static final byte SMOOTH = 2;

    /**
     * Straight lines through the bends.
     */
    static byte routeDirect(EdgeView edge, GeneralPath path, Point2D source, Point2D target) {
        lines(path, ends(edge, edge.anchors(), source, target));
        return DIRECT;
    }

    /**
     * Horizontal and vertical lines: between two points that are not in line the path goes
     * across, along and across again, turning at the ratio of the way; e.g. from (0, 0) to
     * (100, 50) at 0.75 it turns at x = 75.
     */
    static byte routeOrthogonal(EdgeView edge, GeneralPath path, Point2D source, Point2D target, double ratio) {
        List points = edge.anchors();
        ArrayList route = new ArrayList();
        Point2D a = (Point2D) points.get(0);
        route.add(a);
        for (int i = 1; i < points.size(); i++) {
            Point2D b = (Point2D) points.get(i);
            if (a.getX() != b.getX() && a.getY() != b.getY()) {
                double x = a.getX() + ratio * (b.getX() - a.getX());
                route.add(new Point2D.Double(x, a.getY()));
                route.add(new Point2D.Double(x, b.getY()));
            }
            route.add(b);
            a = b;
        }
        lines(path, ends(edge, route, source, target));
        return ORTHOGONAL;
    }

    /**
     * Straight lines that round each bend with a curve. The curve takes the ratio of the half of
     * each line next to the bend, so at 1 the curves meet in the middle of the lines.
     */
    static byte routeSmooth(EdgeView edge, GeneralPath path, Point2D source, Point2D target, double ratio) {
        Point2D[] p = ends(edge, edge.anchors(), source, target);
        path.moveTo((float) p[0].getX(), (float) p[0].getY());
        for (int i = 1; i < p.length - 1; i++) {
            double f = ratio / 2;
            path.lineTo((float) (p[i].getX() + f * (p[i - 1].getX() - p[i].getX())), (float) (p[i].getY() + f * (p[i - 1].getY() - p[i].getY())));
            path.quadTo((float) p[i].getX(), (float) p[i].getY(),
                    (float) (p[i].getX() + f * (p[i + 1].getX() - p[i].getX())), (float) (p[i].getY() + f * (p[i + 1].getY() - p[i].getY())));
        }
        path.lineTo((float) p[p.length - 1].getX(), (float) p[p.length - 1].getY());
        return SMOOTH;
    }

    private static void lines(GeneralPath path, Point2D[] p) {
        path.moveTo((float) p[0].getX(), (float) p[0].getY());
        for (int i = 1; i < p.length; i++) {
            path.lineTo((float) p[i].getX(), (float) p[i].getY());
        }
    }

    /**
     * Drops the points inside the end nodes but the ports, cuts the first and last line at the
     * border of their node and moves the ends back by the length of their end type.
     */
    private static Point2D[] ends(EdgeView edge, List points, Point2D source, Point2D target) {
        Item from = edge.getSourceRealizer();
        Item to = edge.getTargetRealizer();
        int first = 0;
        int last = points.size() - 1;
        while (first + 1 < last && contains(from, points.get(first + 1))) {
            first++;
        }
        while (last - 1 > first && contains(to, points.get(last - 1))) {
            last--;
        }
        Point2D[] p = (Point2D[]) points.subList(first, last + 1).toArray(new Point2D[0]);
        int n = p.length - 1;
        source.setLocation(p[0]);
        from.findIntersection(p[0].getX(), p[0].getY(), p[1].getX(), p[1].getY(), source);
        target.setLocation(p[n]);
        to.findIntersection(p[n].getX(), p[n].getY(), p[n - 1].getX(), p[n - 1].getY(), target);
        p[0] = shorten(source, p[1], edge.getSourceEndType());
        p[n] = shorten(target, p[n - 1], edge.getTargetEndType());
        return p;
    }

    private static boolean contains(Item node, Object point) {
        return node.contains(((Point2D) point).getX(), ((Point2D) point).getY());
    }

    /**
     * The point the length of the end type back from the end towards the next point, but not
     * beyond it.
     */
    private static Point2D shorten(Point2D end, Point2D next, EndType type) {
        double d = end.distance(next);
        double f = d == 0 ? 0 : Math.min(type.getLength(), d) / d;
        return new Point2D.Double(end.getX() + f * (next.getX() - end.getX()), end.getY() + f * (next.getY() - end.getY()));
    }
}
