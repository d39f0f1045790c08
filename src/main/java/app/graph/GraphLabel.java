package app.graph;

import app.geom.Placement;
import app.geom.RectUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.HashMap;

/**
 * A label of a node or edge: a text in an upright box centred where its owner places it. Its size
 * follows the text and the layout service of its configuration unless it is set.
 */
public abstract class GraphLabel {
    static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
    /**
     * Measuring and painting share this context: identity transform, antialiasing on, fractional
     * metrics on. Sizes therefore do not depend on the screen.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /**
     * The label service classes, loaded by name when first needed.
     */
    static Class hrServiceClass;
    static Class ltServiceClass;
    static Class joServiceClass;
    static Class layoutServiceClass;
    static Class oxServiceClass;

    /**
     * Shared by all labels.
     */
    private static final ConfigRegistry CONFIG_REGISTRY = new ConfigRegistry(new HashMap());
    /**
     * One instance serves every label whose configuration names no layout service.
     */
    private static final LabelLayoutService NODE_LABEL_LAYOUT = new NodeLabelLayout();

    /**
     * The services of the configuration the label has; none by default.
     */
    ServiceBundle serviceBundle = defaultBundle();
    /**
     * A new label has empty text, so it adds nothing to computeBounds and paints nothing.
     */
    private String text = "";
    private boolean selected;
    private boolean drawingEnabled = true;
    /**
     * Whether width and height must be measured from the text again.
     */
    boolean sizeDirty = true;
    double width;
    double height;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The configurations that labels can be given.
     */
    public static ConfigRegistry getConfigRegistry() {
        return CONFIG_REGISTRY;
    }

    ServiceBundle defaultBundle() {
        return new ServiceBundle(Collections.EMPTY_MAP, Collections.EMPTY_MAP, null);
    }

    /**
     * Takes up the services of the bundle: the size is measured anew.
     */
    void refreshServices() {
        sizeDirty = true;
    }

    /**
     * Tells the edge objects of the owner's graph that the configuration changed
     * ("configuration").
     */
    void fireBundleChanged() {
        Graph2D graph = getGraph2D();
        if (graph != null) {
            graph.fireGraph2DEvent(this, "configuration", null, serviceBundle);
        }
    }

    public String getText() {
        return text;
    }

    /**
     * Sets the text; the edge objects of the owner's graph hear of it ("text").
     */
    public void setText(String text) {
        String old = this.text;
        this.text = text;
        // Any text set, even the same text, marks the size for measuring. The event fires even
        // when old and new are equal.
        sizeDirty = true;
        Graph2D graph = getGraph2D();
        if (graph != null) {
            graph.fireGraph2DEvent(this, "text", old, text);
        }
    }

    /**
     * The graph of the label's owner, or null.
     */
    abstract Graph2D getGraph2D();

    /**
     * Where the owner places the label's centre.
     */
    abstract Point2D getCenter();

    public double getWidth() {
        measure();
        return width;
    }

    public double getHeight() {
        measure();
        return height;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
        // A size that is set holds until the text or the services change. After that, measure
        // overwrites it.
        sizeDirty = false;
    }

    /**
     * Measures the text, then lets the layout service size the label.
     */
    private void measure() {
        if (sizeDirty) {
            // The text is measured before the layout service runs, so the service sees the
            // measured size.
            LabelSupport.INSTANCE.calculateSize(this, CONTEXT, (byte) 0);
            getLayout().placeLabel(this, CONTEXT);
        }
    }

    /**
     * The layout service of the label's configuration, a {@link NodeLabelLayout} when it has none.
     */
    LabelLayoutService getLayout() {
        return serviceBundle.layoutService != null ? serviceBundle.layoutService : NODE_LABEL_LAYOUT;
    }

    /**
     * Whether the point lies on the label, as its layout service tells.
     */
    public boolean contains(double x, double y) {
        return getLayout().containsPoint(this, x, y);
    }

    public Placement getBox() {
        Point2D c = getCenter();
        // The y passed here is the lower edge, centre y plus half the height. With centre (100,
        // 50) and size 40 x 20 this gives x 80, y 60, 40, 20.
        return new Placement(c.getX() - getWidth() / 2, c.getY() + getHeight() / 2, getWidth(), getHeight(), 0, -1);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    /**
     * Adds the label's box to r; a rectangle of negative size counts as empty.
     */
    public void computeBounds(Rectangle2D r) {
        // Empty text adds nothing to r, even when a size was set.
        if (text.length() > 0) {
            Point2D c = getCenter();
            // Here y is the upper edge: centre (100, 50) and size 40 x 20 give the rectangle (80,
            // 40, 40, 20). The union is written back into r.
            RectUtil.union(r, new Rectangle2D.Double(c.getX() - getWidth() / 2, c.getY() - getHeight() / 2, getWidth(), getHeight()), r);
        }
    }

    /**
     * Paints the text centred in the box, unless drawing is off.
     */
    public void render(Graphics2D g) {
        if (drawingEnabled && text.length() > 0) {
            Point2D c = getCenter();
            // The bounds' y is measured from the baseline and is negative above it. Subtracting it
            // and half the height centres the text at c: with y -12, height 15 and centre y 50,
            // the baseline lands at 54.5.
            Rectangle2D b = FONT.getStringBounds(text, CONTEXT);
            g.setFont(FONT);
            g.setColor(Color.black);
            g.drawString(text, (float) (c.getX() - b.getWidth() / 2), (float) (c.getY() - b.getY() - b.getHeight() / 2));
        }
    }
}
