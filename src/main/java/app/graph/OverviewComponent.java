package app.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * A small picture of the whole graph of a view with the part that the view shows marked. Its
 * arrow keys move the view by half its size, plus and minus zoom it, once the client property
 * "Overview.AllowKeyboardNavigation" is Boolean.TRUE.
 */
public class OverviewComponent extends JComponent {
    final NodeContext view;
    private final ModelRenderer renderer = new GeometryBuilder();

    public OverviewComponent(NodeContext view) {
        this.view = view;
        setFocusable(true);
        addKeyListener(new OverviewKeyHandler(this));
    }

    /**
     * Centres the view on the world point. The view moves at once; the last argument, the time in
     * seconds the move may take, is not used.
     */
    public void scrollTo(double x, double y, double duration) {
        view.setCenter(x, y);
        repaint();
    }

    protected void paintComponent(Graphics gfx) {
        Rectangle bounds = view.getGraph().getBounds();
        // An empty graph would make the scale below divide by zero, so nothing is drawn.
        if (bounds.isEmpty()) {
            return;
        }
        Graphics2D g = (Graphics2D) gfx.create();
        // One factor for both axes keeps the shape: a 200x100 component and a 400x400 graph give
        // min(0.5, 0.25) = 0.25.
        double scale = Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
        g.scale(scale, scale);
        g.translate(-bounds.getX(), -bounds.getY());
        renderer.render(g, view.getGraph());
        double zoom = view.getZoom();
        g.setColor(Color.red);
        // The view's visible area in world units: an 800 pixel wide view at zoom 2 spans 400.
        g.draw(new Rectangle2D.Double(view.toWorldX(0), view.toWorldY(0), view.getWidth() / zoom, view.getHeight() / zoom));
        g.dispose();
    }
}
