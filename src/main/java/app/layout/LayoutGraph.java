package app.layout;

import L.J.LayoutGraphBase;
import app.geom.Point;
import app.geom.Dimension;
import app.geom.Rect;
import app.geom.RectUtil;
import app.label.BoxBounds;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.reflect.NodeList;
import app.reflect.ItemList;
import graph.geom.PointCursor;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * Graph whose nodes and edges have a geometry. Every geometry accessor goes through
 * {@link #getLayout(Node)} and {@link #getEdgeLayout(Edge)}; by default they hand out a layout
 * that the graph keeps for each element, made when it is first asked for: a node of size 0 at
 * (0,0), an edge without bends whose ends lie at the node centres. Edge ends and bends are
 * handed in and out in absolute coordinates. Subclasses that hold the geometry elsewhere override
 * both, and override the label accessors when their elements have labels.
 */
public class LayoutGraph extends LayoutGraphBase {
    /**
     * Filled lazily by the default accessors; unused when a subclass overrides them.
     */
    private final NodeMap nodeLayouts = createNodeMap();
    private final EdgeMap edgeLayouts = createEdgeMap();

    public NodeLayout getLayout(Node v) {
        NodeLayout layout = (NodeLayout) nodeLayouts.get(v);
        if (layout == null) {
            // A zero-size node at (0,0), so its centre and the ends of its edges start at the
            // origin.
            layout = new BoxBounds(0, 0, 0, 0);
            nodeLayouts.set(v, layout);
        }
        return layout;
    }

    public EdgeLayout getEdgeLayout(Edge e) {
        EdgeLayout layout = (EdgeLayout) edgeLayouts.get(e);
        if (layout == null) {
            layout = new DefaultEdgeLayout(this, e);
            edgeLayouts.set(e, layout);
        }
        return layout;
    }

    /**
     * The labels of the node; none by default.
     */
    public NodeLabel[] getNodeLabels(Node v) {
        return new NodeLabel[0];
    }

    /**
     * The labels of the edge; none by default.
     */
    public EdgeLabel[] getEdgeLabels(Edge e) {
        return new EdgeLabel[0];
    }

    /**
     * The node that has the label, or null.
     */
    public Node getNode(NodeLabel label) {
        // Scans every node's labels and compares by identity, so the cost grows with the label
        // count.
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            NodeLabel[] labels = getNodeLabels(nc.node());
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] == label) {
                    return nc.node();
                }
            }
        }
        return null;
    }

    /**
     * The edge that has the label, or null.
     */
    public Edge getEdge(EdgeLabel label) {
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            EdgeLabel[] labels = getEdgeLabels(ec.edge());
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] == label) {
                    return ec.edge();
                }
            }
        }
        return null;
    }

    public double getX(Node v) {
        return getLayout(v).getX();
    }

    public double getY(Node v) {
        return getLayout(v).getY();
    }

    public double getWidth(Node v) {
        return getLayout(v).getWidth();
    }

    public double getHeight(Node v) {
        return getLayout(v).getHeight();
    }

    public double getCenterY(Node v) {
        // Centre measured from the top: a node at y 10 with height 20 has its centre at 20.
        return getY(v) + getHeight(v) / 2;
    }

    /**
     * The upper left corner of the node.
     */
    public Point getLocation(Node v) {
        return new Point(getX(v), getY(v));
    }

    public Dimension getSize(Node v) {
        return new Dimension(getWidth(v), getHeight(v));
    }

    public void setLocation(Node v, double x, double y) {
        getLayout(v).setLocation(x, y);
    }

    public void setSize(Node v, double width, double height) {
        getLayout(v).setSize(width, height);
    }

    public Rect rectOf(Node v) {
        return new Rect(getX(v), getY(v), getWidth(v), getHeight(v));
    }

    public Dimension sourceSize(Edge e) {
        return getSize(e.source());
    }

    public Dimension targetSize(Edge e) {
        return getSize(e.target());
    }

    /**
     * Bounds of all nodes and edge points, (0,0,0,0) for an empty graph.
     */
    public Rectangle getBoundingBox() {
        // Starts from the node bounds; the edge points are then folded in.
        Rectangle2D box = LayoutTools.getBoundingBox(this, nodes());
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            for (PointCursor pc = getEdgeLayout(ec.edge()).points(); pc.ok(); pc.next()) {
                // A zero-size rectangle adds the point without giving it area.
                RectUtil.union(box, new Rectangle2D.Double(pc.point().x, pc.point().y, 0, 0), box);
            }
        }
        return box.getBounds();
    }

    /**
     * The source end of the edge, absolute.
     */
    public Point getSourcePoint(Edge e) {
        // Stored ends are relative: a node at (10,20) of size 40x20 with stored (0,0) gives
        // (30,30).
        return absolute(e.source(), getEdgeLayout(e).getSourcePoint(), 1);
    }

    /**
     * The target end of the edge, absolute.
     */
    public Point getTargetPoint(Edge e) {
        return absolute(e.target(), getEdgeLayout(e).getTargetPoint(), 1);
    }

    /**
     * Moves the source end of the edge to the absolute point p.
     */
    public void setSourcePoint(Edge e, Point p) {
        // Stored relative, so moving the node later carries the end along.
        getEdgeLayout(e).setSourcePoint(absolute(e.source(), p, -1));
    }

    /**
     * Moves the target end of the edge to the absolute point p.
     */
    public void setTargetPoint(Edge e, Point p) {
        getEdgeLayout(e).setTargetPoint(absolute(e.target(), p, -1));
    }

    /**
     * The point p moved by the centre of the node, times sign: with sign 1 a point relative to the
     * centre made absolute, with sign -1 an absolute point made relative.
     */
    private Point absolute(Node v, Point p, int sign) {
        return new Point(p.x + sign * (getX(v) + getWidth(v) / 2), p.y + sign * (getY(v) + getHeight(v) / 2));
    }

    /**
     * A new list of the points of the edge's path, absolute: the source end, the bends and the
     * target end.
     */
    public NodeList getPoints(Edge e) {
        NodeList points = new NodeList();
        for (PointCursor pc = getEdgeLayout(e).points(); pc.ok(); pc.next()) {
            points.add(new Point(pc.point().x, pc.point().y));
        }
        return points;
    }

    /**
     * A new list of the points of the edge's path, absolute, as {@link #getPoints(Edge)}.
     */
    public ItemList getPathPoints(Edge e) {
        ItemList points = new ItemList();
        points.addAll(getPoints(e));
        return points;
    }

    /**
     * A new list of the bends of the edge.
     */
    public ItemList getBends(Edge e) {
        ItemList bends = getPathPoints(e);
        // Drops the source and target ends, leaving only the bends.
        bends.popFirst();
        bends.popLast();
        return bends;
    }

    /**
     * Replaces the bends of the edge by the given points.
     */
    public void setPoints(Edge e, ItemList bends) {
        EdgeLayout layout = getEdgeLayout(e);
        // The ends are kept; only the bends are replaced, in the list's order.
        layout.clearPoints();
        for (Iterator it = bends.iterator(); it.hasNext();) {
            Point p = (Point) it.next();
            layout.addPoint(p.x, p.y);
        }
    }

    /**
     * Removes the bends of every edge at the node.
     */
    public void clearBends(Node v) {
        // Both incoming and outgoing edges, so edges to other nodes lose their bends too.
        for (EdgeCursor ec = v.edges(); ec.ok(); ec.next()) {
            getEdgeLayout(ec.edge()).clearPoints();
        }
    }
}
