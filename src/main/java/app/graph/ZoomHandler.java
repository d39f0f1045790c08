package app.graph;

import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

/**
 * Zooms a view with the mouse wheel: each notch towards the user zooms out by 1.25, each notch
 * away zooms in, and the world point under the pointer stays where it is. When constrained, the
 * centre stays within the bounds of the graph.
 */
public class ZoomHandler {
    private final NodeContext view;
    private final boolean constrained;

    public ZoomHandler(NodeContext view, boolean constrained) {
        this.view = view;
        this.constrained = constrained;
        view.addMouseWheelListener(new MouseWheelForwarder(this));
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        double zoom = view.getZoom();
        // A rotation of -1 multiplies the zoom by 1.25; +1 multiplies it by 0.8.
        double newZoom = zoom * Math.pow(1.25, -e.getWheelRotation());
        double x = view.toWorldX(e.getX());
        double y = view.toWorldY(e.getY());
        Point2D center = view.getCenter();
        // the pointer's world point keeps its distance to the centre in view coordinates
        center.setLocation(x + (center.getX() - x) * zoom / newZoom, y + (center.getY() - y) * zoom / newZoom);
        view.zoomTo(newZoom, center, constrained);
    }
}
