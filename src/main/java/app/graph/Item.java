package app.graph;

import app.geom.RectUtil;
import app.hierarchy.tree.NodeInfo;
import app.layout.NodeLayout;
import app.reflect.Node;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Node realizer: the bounds, style, labels and selection of a node, painted as a rectangle with
 * fill and line colour and the label texts on top. Subclasses make copies of their kind.
 */
public abstract class Item implements NodeLayout {
    /**
     * Switches that the code of this package reads; nothing sets them, so they stay false.
     */
    public static boolean altFlow;
    public static boolean branchFlag;
    public static boolean ENABLED;
    public static boolean flowFlag;
    public static boolean enabled;
    public static boolean active;
    public static boolean legacyFlag;

    private static final Color HANDLE_COLOR = Color.black;
    private static final PortModel PORT_MODEL = new PortModel();

    private double x;
    private double y;
    private double width = 30;
    private double height = 30;
    private Color fillColor = new Color(255, 204, 0);
    private Color secondaryFillColor;
    private Color lineColor = Color.black;
    private StrokeConstants lineStyle = StrokeConstants.DEFAULT;
    private boolean selected;
    private final ArrayList labels = new ArrayList();
    private Item parent;
    /**
     * The node that has this realizer in its graph, set by the graph; an item of a realizer made of
     * items has its parent's.
     */
    Node node;

    public Item() {
    }

    /**
     * A copy of the realizer's bounds, style and labels; the copy is unselected and has no node.
     */
    public Item(Item r) {
        x = r.getX();
        y = r.getY();
        width = r.getWidth();
        height = r.getHeight();
        fillColor = r.getFillColor();
        secondaryFillColor = r.getSecondaryFillColor();
        lineColor = r.getLineColor();
        lineStyle = r.getLineStyle();
        for (int i = 0; i < r.getLabelCount(); i++) {
            NodeLabel label = new NodeLabel();
            label.setText(r.getLabel(i).getText());
            addLabel(label);
        }
    }

    /**
     * A new realizer of this kind that copies the given one.
     */
    public abstract Item createCopy(Item realizer);

    public Item copy() {
        return createCopy(this);
    }

    public static Color getHandleColor() {
        return HANDLE_COLOR;
    }

    public Node getNode() {
        return node == null && parent != null ? parent.getNode() : node;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return getX() + getWidth() / 2;
    }

    public double getCenterY() {
        return getY() + getHeight() / 2;
    }

    /**
     * Moves the upper left corner to (x, y).
     */
    public void setLocation(double x, double y) {
        setFrame(x, y, getWidth(), getHeight());
    }

    public void setCenter(double x, double y) {
        setLocation(x - getWidth() / 2, y - getHeight() / 2);
    }

    public void setSize(double width, double height) {
        setFrame(getX(), getY(), width, height);
    }

    void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        fillColor = color;
    }

    /**
     * The second colour of a gradient fill; null fills with the fill colour alone.
     */
    public Color getSecondaryFillColor() {
        return secondaryFillColor;
    }

    public void setSecondaryFillColor(Color color) {
        secondaryFillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }

    public StrokeConstants getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(StrokeConstants stroke) {
        lineStyle = stroke;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The realizer that holds this one as an item, or null.
     */
    public Item getParent() {
        return parent;
    }

    public void setParent(Item parent) {
        this.parent = parent;
    }

    public int getLabelCount() {
        return labels.size();
    }

    public NodeLabel getLabel(int i) {
        return (NodeLabel) labels.get(i);
    }

    public void addLabel(NodeLabel label) {
        label.realizer = this;
        labels.add(label);
    }

    public void removeLabel(NodeLabel label) {
        labels.remove(label);
    }

    public PortModel getPortModel() {
        return PORT_MODEL;
    }

    /**
     * The anchor that a port label of the node refers to: the port itself when it is one of this
     * realizer's ports, else null.
     */
    public Object createObject(NodePort port) {
        return port.getOwner() == this ? port : null;
    }

    /**
     * Where the edge at the port meets this node: the centre moved by the port's offset.
     */
    public double getAnchorX(EdgePort port) {
        return getCenterX() + port.getOffsetX();
    }

    public double getAnchorY(EdgePort port) {
        return getCenterY() + port.getOffsetY();
    }

    /**
     * Expanded state, insets and bounds of a group node; a plain node has none.
     */
    public NodeInfo getNodeInfo() {
        return null;
    }

    /**
     * Minimum and maximum size of the node; a plain node has no bounds on its size.
     */
    public SizeProvider getSizeProvider() {
        return null;
    }

    /**
     * What kind of realizer this is: realizers with the same key show a node the same way.
     */
    public Object getKey() {
        return getClass();
    }

    public boolean contains(double x, double y) {
        return x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight();
    }

    /**
     * Finds where the line from the inner point (ix, iy) to the outer point (ox, oy) leaves the
     * node and stores it in result; false if the outer point lies inside too.
     */
    public boolean findIntersection(double ix, double iy, double ox, double oy, Point2D result) {
        if (contains(ox, oy)) {
            return false;
        }
        double dx = ox - ix;
        double dy = oy - iy;
        double t = 1;
        if (dx != 0) {
            t = Math.min(t, ((dx > 0 ? getX() + getWidth() : getX()) - ix) / dx);
        }
        if (dy != 0) {
            t = Math.min(t, ((dy > 0 ? getY() + getHeight() : getY()) - iy) / dy);
        }
        result.setLocation(ix + t * dx, iy + t * dy);
        return true;
    }

    /**
     * Adds the bounds of the node and its labels to r; a rectangle of negative size counts as
     * empty.
     */
    public void addBounds(Rectangle2D r) {
        RectUtil.union(r, new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight()), r);
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).computeBounds(r);
        }
    }

    /**
     * Paints the rectangle, its labels and, when selected, its resize handles.
     */
    public void paint(Graphics2D g) {
        Rectangle2D.Double box = new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
        if (fillColor != null) {
            g.setPaint(secondaryFillColor == null ? (Paint) fillColor : new GradientPaint(
                    (float) getX(), (float) getY(), fillColor, (float) (getX() + getWidth()),
                    (float) (getY() + getHeight()), secondaryFillColor));
            g.fill(box);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            g.setStroke(lineStyle);
            g.draw(box);
        }
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).render(g);
        }
        if (selected) {
            new ResizeHandles(this).paint(g);
        }
    }
}
