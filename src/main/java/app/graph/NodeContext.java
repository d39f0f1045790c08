package app.graph;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

/**
 * The view of a {@link Graph2D}: paints it through its realizers ({@link GeometryBuilder}), then
 * the added paintables. A world point (x, y) shows at ((x - left) * zoom, (y - top) * zoom), where
 * (left, top) is the world point in the upper left corner.
 */
public class NodeContext extends JComponent implements GraphElement {
    private Graph2D graph;
    private double zoom = 1;
    private double left;
    private double top;
    private final ArrayList paintables = new ArrayList();
    private final RenderSettings paintSettings = new RenderSettings();
    private final ModelRenderer renderer = new GeometryBuilder();
    private Rectangle worldBounds = new Rectangle(0, 0, -1, -1);
    private final MouseInputListener mouseHandler = new MouseInputAdapter() {
        public void mousePressed(MouseEvent e) {
            requestFocusInWindow();
        }
    };

    public NodeContext() {
        this(new Graph2D());
    }

    public NodeContext(Graph2D graph) {
        setGraph(graph);
        setBackground(Color.white);
        setOpaque(true);
        setPreferredSize(new Dimension(400, 300));
        addMouseListener(mouseHandler);
        addMouseMotionListener(mouseHandler);
    }

    public Graph2D getGraph() {
        return graph;
    }

    /**
     * Shows another graph; property change listeners hear of it ("Graph2D").
     */
    public void setGraph(Graph2D graph) {
        Graph2D old = this.graph;
        if (old != null) {
            old.views.remove(this);
        }
        this.graph = graph;
        graph.views.add(this);
        firePropertyChange("Graph2D", old, graph);
        refresh();
    }

    /**
     * The component that shows the graph.
     */
    public JComponent getView() {
        return this;
    }

    public static JComponent getCanvas(NodeContext view) {
        return view.getView();
    }

    public static MouseInputListener getMouseHandler(NodeContext view) {
        return view.mouseHandler;
    }

    /**
     * Hands the view's mouse and key events to the mode and turns it on.
     */
    public void addViewMode(InteractionMode mode) {
        mode.view = this;
        mode.component = this;
        addMouseListener(mode);
        addMouseMotionListener(mode);
        addKeyListener(mode);
        mode.activate(true);
    }

    /**
     * The component whose drawing layers invalidate marks as changed.
     */
    public JComponent getLayerManager() {
        return this;
    }

    public RenderSettings getPaintSettings() {
        return paintSettings;
    }

    public void addPaintable(Paintable p) {
        paintables.add(p);
        refresh();
    }

    public void removePaintable(Paintable p) {
        paintables.remove(p);
        refresh();
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * Zooms about the centre of the view.
     */
    public void setZoom(double zoom) {
        Point2D center = getCenter();
        this.zoom = zoom;
        setCenter(center.getX(), center.getY());
    }

    public Dimension getViewSize() {
        return getSize();
    }

    /**
     * The world point in the centre of the view.
     */
    public Point2D getCenter() {
        return new Point2D.Double(left + getWidth() / (2 * zoom), top + getHeight() / (2 * zoom));
    }

    /**
     * The world area the view shows.
     */
    public Rectangle getVisibleRect() {
        return new Rectangle((int) left, (int) top, (int) (getWidth() / zoom), (int) (getHeight() / zoom));
    }

    public void setCenter(double x, double y) {
        left = x - getWidth() / (2 * zoom);
        top = y - getHeight() / (2 * zoom);
        refresh();
    }

    /**
     * Zooms so that the world area fills the view, centred.
     */
    public void zoomToArea(double x, double y, double width, double height) {
        if (width > 0 && height > 0 && getWidth() > 0 && getHeight() > 0) {
            zoom = Math.min(getWidth() / width, getHeight() / height);
        }
        setCenter(x + width / 2, y + height / 2);
    }

    /**
     * Zooms to the given zoom about the centre; constrained keeps the centre within the bounds of
     * the graph.
     */
    public void zoomTo(double zoom, Point2D center, boolean constrained) {
        double x = center.getX();
        double y = center.getY();
        if (constrained && !worldBounds.isEmpty()) {
            x = Math.max(worldBounds.getMinX(), Math.min(worldBounds.getMaxX(), x));
            y = Math.max(worldBounds.getMinY(), Math.min(worldBounds.getMaxY(), y));
        }
        this.zoom = zoom;
        setCenter(x, y);
    }

    public double toWorldX(int x) {
        return left + x / zoom;
    }

    public double toWorldY(int y) {
        return top + y / zoom;
    }

    public int toViewX(double x) {
        return (int) Math.round((x - left) * zoom);
    }

    public int toViewY(double y) {
        return (int) Math.round((y - top) * zoom);
    }

    public Cursor getViewCursor() {
        return getCursor();
    }

    public void setViewCursor(Cursor cursor) {
        setCursor(cursor);
    }

    /**
     * Takes the bounds of the graph anew.
     */
    public void updateBounds() {
        worldBounds = graph.getBounds();
    }

    public void refresh() {
        repaint();
    }

    /**
     * Repaints the world area.
     */
    public void refresh(double x, double y, double width, double height) {
        repaint(toViewX(x), toViewY(y), (int) Math.ceil(width * zoom) + 1, (int) Math.ceil(height * zoom) + 1);
    }

    protected void paintComponent(Graphics gfx) {
        Graphics2D g = (Graphics2D) gfx.create();
        try {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.scale(zoom, zoom);
            g.translate(-left, -top);
            renderer.render(g, graph);
            for (int i = 0; i < paintables.size(); i++) {
                ((Paintable) paintables.get(i)).paint(g);
            }
        } finally {
            g.dispose();
        }
    }
}
