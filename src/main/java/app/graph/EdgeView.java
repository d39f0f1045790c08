package app.graph;

import app.geom.Point;
import app.geom.RectUtil;
import app.layout.EdgeLayout;
import app.reflect.Edge;
import app.reflect.ListCell;
import graph.geom.PointCursor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Edge realizer: the ports, bends, style, end types, labels and selection of an edge. The edge is
 * drawn by an {@link EdgePainter} along the path its path calculator makes from the border of the
 * source node through the bends to the border of the target node, with its end types (an arrow at
 * the target by default) and labels.
 */
public abstract class EdgeView implements EdgeLayout {
    /**
     * Alpha 128 of 255 makes the highlight half transparent, so the line under it stays visible.
     */
    private static final Color SELECTION_COLOR = new Color(255, 0, 0, 128);
    private static final Stroke SELECTION_STROKE = new BasicStroke(3);
    /**
     * One painter is shared by every edge realizer.
     */
    private static final EdgePainter PAINTER = new EdgePainter();

    /**
     * The edge and its graph, set by the graph.
     */
    Edge edge;
    /**
     * Set by the graph together with edge. getSourceRealizer and getTargetRealizer need both.
     */
    Graph2D graph;
    private final EdgePort sourcePort = new EdgePort(this, true);
    private final EdgePort targetPort = new EdgePort(this, false);
    /**
     * clearPoints puts a new list here instead of emptying this one, so a list already handed to
     * the painter or a path calculator keeps its bends.
     */
    private BendList bends = new BendList();
    private Color color = Color.black;
    private StrokeConstants lineStroke = StrokeConstants.DEFAULT;
    private EndType sourceEndType = EndType.NONE;
    /**
     * A new realizer shows an arrow at the target and nothing at the source.
     */
    private EndType targetEndType = EndType.STANDARD;
    private final ArrayList labels = new ArrayList();
    private boolean selected;
    private boolean visible = true;
    private PathCalculator pathCalculator;

    public EdgeView() {
    }

    /**
     * A copy of the realizer's ports, bends, style and labels; the copy is unselected and has no
     * edge.
     */
    public EdgeView(EdgeView r) {
        // Only the offsets are copied, since each port belongs to its own realizer.
        sourcePort.setOffset(r.sourcePort.getOffsetX(), r.sourcePort.getOffsetY());
        targetPort.setOffset(r.targetPort.getOffsetX(), r.targetPort.getOffsetY());
        // setPoint makes new bends owned by this realizer, so the two realizers never share bend
        // objects.
        setPoint(r.getPoint());
        color = r.color;
        lineStroke = r.lineStroke;
        sourceEndType = r.sourceEndType;
        targetEndType = r.targetEndType;
        visible = r.visible;
        // The calculator itself is shared with the copied realizer, not copied.
        pathCalculator = r.pathCalculator;
        for (int i = 0; i < r.getLabelCount(); i++) {
            EdgeLabel old = r.getLabel(i);
            // Labels are rebuilt, not shared, so each belongs to one realizer, and addLabel makes
            // this realizer the owner.
            EdgeLabel label = new EdgeLabel();
            label.setText(old.getText());
            label.setPort(old.getPortHint());
            if (!old.sizeDirty) {
                label.setSize(old.width, old.height);
            }
            addLabel(label);
        }
    }

    /**
     * A new realizer of this kind that copies the given one.
     */
    public abstract EdgeView createCopy(EdgeView realizer);

    public Edge getEdge() {
        return edge;
    }

    public Item getSourceRealizer() {
        // The graph must already have set edge and graph on this realizer.
        return graph.getNodeRealizer(edge.source());
    }

    public Item getTargetRealizer() {
        return graph.getNodeRealizer(edge.target());
    }

    public EdgePort getSourceAnchor() {
        return sourcePort;
    }

    public EdgePort getTargetAnchor() {
        return targetPort;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Paint getLinePaint() {
        return color;
    }

    public Stroke getLineStroke() {
        return lineStroke;
    }

    public static Paint getSelectionPaint() {
        return SELECTION_COLOR;
    }

    public static Stroke getSelectionStroke() {
        return SELECTION_STROKE;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public EndType getSourceEndType() {
        return sourceEndType;
    }

    public void setSourceEndType(EndType type) {
        sourceEndType = type;
    }

    public EndType getTargetEndType() {
        return targetEndType;
    }

    public void setTargetEndType(EndType type) {
        targetEndType = type;
    }

    /**
     * Whether painters smooth the path before drawing it; this realizer draws it as it is.
     */
    public boolean usesAdjustedPath() {
        return false;
    }

    public int getBendCount() {
        return bends.size();
    }

    /**
     * A copy of the bends.
     */
    public BendList getPoint() {
        BendList copy = new BendList();
        // Each bend is copied with this realizer as owner, so changing the returned list leaves
        // the edge's bends as they are.
        for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
            BendPoint p = (BendPoint) c.getInfo();
            copy.add(new BendPoint(this, p.getX(), p.getY()));
        }
        return copy;
    }

    /**
     * Replaces the bends by the points of the list.
     */
    public void setPoint(BendList points) {
        // The existing bends are dropped first. Then every given point becomes a new bend owned by
        // this realizer.
        clearPoints();
        for (ListCell c = points.firstCell(); c != null; c = c.next()) {
            BendPoint p = (BendPoint) c.getInfo();
            addPoint(p.getX(), p.getY());
        }
    }

    public void clearPoints() {
        bends = new BendList();
    }

    public void addPoint(double x, double y) {
        bends.add(new BendPoint(this, x, y));
    }

    public Point getSourcePoint() {
        // This is the source port's offset from the node centre, not an absolute point.
        return new Point(sourcePort.getOffsetX(), sourcePort.getOffsetY());
    }

    public void setSourcePoint(Point p) {
        // p is taken as an offset from the source node's centre.
        sourcePort.setOffset(p.x, p.y);
    }

    public Point getTargetPoint() {
        return new Point(targetPort.getOffsetX(), targetPort.getOffsetY());
    }

    public void setTargetPoint(Point p) {
        targetPort.setOffset(p.x, p.y);
    }

    /**
     * The path from the source port through the bends to the target port, absolute.
     */
    public PointCursor points() {
        ArrayList path = new ArrayList();
        for (Iterator it = anchors().iterator(); it.hasNext();) {
            Point2D p = (Point2D) it.next();
            path.add(new Point(p.getX(), p.getY()));
        }
        return PointCursor.of(path);
    }

    ArrayList anchors() {
        ArrayList path = new ArrayList();
        // The ports go first and last, so the list has at least two points even without bends.
        path.add(new Point2D.Double(sourcePort.getPoint().x, sourcePort.getPoint().y));
        for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
            BendPoint p = (BendPoint) c.getInfo();
            path.add(new Point2D.Double(p.getX(), p.getY()));
        }
        path.add(new Point2D.Double(targetPort.getPoint().x, targetPort.getPoint().y));
        return path;
    }

    /**
     * Routes the edge through the bends (straight lines when null), e.g. an {@link EdgeRouter}.
     */
    public void setPathCalculator(PathCalculator pathCalculator) {
        this.pathCalculator = pathCalculator;
    }

    /**
     * The path to draw; source and target get the points where the edge meets its nodes.
     */
    GeneralPath calculatePath(Point2D source, Point2D target) {
        GeneralPath path = new GeneralPath();
        if (pathCalculator == null) {
            SegmentRouting.routeDirect(this, path, source, target);
        } else {
            pathCalculator.calculate(this, bends, path, source, target);
        }
        return path;
    }

    /**
     * The path as drawn, curves flattened, from the point where it leaves the source node to the
     * point where it enters the target node.
     */
    private Point2D[] visiblePath() {
        Point2D source = new Point2D.Double();
        Point2D target = new Point2D.Double();
        ArrayList points = new ArrayList();
        double[] c = new double[6];
        // FlatteningPathIterator yields only straight segments, so the end of each one is in c[0]
        // and c[1].
        for (PathIterator it = new FlatteningPathIterator(calculatePath(source, target).getPathIterator(null), 0.5); !it.isDone(); it.next()) {
            it.currentSegment(c);
            points.add(new Point2D.Double(c[0], c[1]));
        }
        // These are added after the loop because calculatePath fills source and target only while
        // running. The result always has at least two points.
        points.add(0, source);
        points.add(target);
        return (Point2D[]) points.toArray(new Point2D[0]);
    }

    public Point2D getSourceEndPoint() {
        return visiblePath()[0];
    }

    public Point2D getTargetEndPoint() {
        Point2D[] path = visiblePath();
        return path[path.length - 1];
    }

    /**
     * The middle of the drawn path, where the labels go.
     */
    Point2D getLabelPoint() {
        Point2D[] path = visiblePath();
        // This picks the middle segment. With 5 points, i is 2 and the label goes halfway between
        // points 2 and 3. i + 1 always exists, since there are at least two points.
        int i = (path.length - 1) / 2;
        return new Point2D.Double((path[i].getX() + path[i + 1].getX()) / 2, (path[i].getY() + path[i + 1].getY()) / 2);
    }

    public int getLabelCount() {
        return labels.size();
    }

    public EdgeLabel getLabel(int i) {
        return (EdgeLabel) labels.get(i);
    }

    public void addLabel(EdgeLabel label) {
        // The owner is set before the label is stored, so the label can reach its edge and graph.
        label.owner = this;
        labels.add(label);
    }

    /**
     * The text of the first label.
     */
    public String getLabelText() {
        // With no labels, ArrayList.get throws IndexOutOfBoundsException.
        return getLabel(0).getText();
    }

    /**
     * Adds the bounds of the drawn path, its ends and labels to r; a rectangle of negative size
     * counts as empty.
     */
    public void addBounds(Rectangle2D r) {
        Point2D[] path = visiblePath();
        for (int i = 0; i < path.length; i++) {
            // Every point of the drawn path adds a 10 by 10 box centred on it. For example, (20,
            // 30) adds (15, 25, 10, 10).
            RectUtil.union(r, new Rectangle2D.Double(path[i].getX() - 5, path[i].getY() - 5, 10, 10), r);
        }
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).computeBounds(r);
        }
    }

    public void paint(Graphics2D g) {
        // An invisible edge paints nothing at all, neither line nor labels.
        if (visible) {
            paintRealizer(g);
        }
    }

    /**
     * Paints the path through the edge painter: the line, highlighted when selected, the labels,
     * ends, arrows and bends.
     */
    protected void paintRealizer(Graphics2D g) {
        // The end points that calculatePath writes into the two new points are not needed here.
        PAINTER.paint(this, bends, calculatePath(new Point2D.Double(), new Point2D.Double()), g, selected);
    }

    /**
     * Paints marks at the ends; this realizer marks them by its arrows alone.
     */
    public void drawEnds(Graphics2D g) {
    }

    /**
     * Paints the end types, each pointing away from the end of the path.
     */
    public void drawArrows(Graphics2D g) {
        Point2D[] path = visiblePath();
        int n = path.length - 1;
        g.setPaint(getLinePaint());
        // The direction runs from the second point to the first, so the end type points away from
        // the path. For example, (0, 0) after (10, 0) gives (-10, 0).
        sourceEndType.paint(g, path[0], path[0].getX() - path[1].getX(), path[0].getY() - path[1].getY());
        // The target end uses the last segment in the same way. n is at least 1, since the path
        // always has both ends.
        targetEndType.paint(g, path[n], path[n].getX() - path[n - 1].getX(), path[n].getY() - path[n - 1].getY());
    }

    public void drawLabels(Graphics2D g) {
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).render(g);
        }
    }

    /**
     * Paints the bends; a plain line shows them only when selected.
     */
    public void paintBends(Graphics2D g) {
    }

    public void paintHighlightedBends(Graphics2D g) {
        g.setPaint(getSelectionPaint());
        for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
            BendPoint p = (BendPoint) c.getInfo();
            // A 6 by 6 square is centred on each bend and drawn whether or not the edge is
            // selected.
            g.fill(new Rectangle2D.Double(p.getX() - 3, p.getY() - 3, 6, 6));
        }
    }
}
