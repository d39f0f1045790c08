package app.graph;

import app.reflect.NodeCursor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

/**
 * Drags a box with the left button and shows it over the view. On release the nodes inside the
 * box are selected (with shift, added to the selection), and areaSelected hears of the box.
 */
public class SelectionTool extends InteractionMode implements Paintable {
    private String modeName;
    private double startX;
    private double startY;
    private Rectangle2D.Double box;

    public SelectionTool() {
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        if (isActive() && SwingUtilities.isLeftMouseButton(e)) {
            startX = toWorldX(e);
            startY = toWorldY(e);
            box = new Rectangle2D.Double(startX, startY, 0, 0);
            view.addPaintable(this);
        }
    }

    public void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
        if (isActive() && box != null) {
            box.setFrameFromDiagonal(startX, startY, toWorldX(e), toWorldY(e));
            view.refresh();
        }
    }

    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
        if (isActive() && box != null) {
            Rectangle2D.Double frame = box;
            box = null;
            view.removePaintable(this);
            selectionBoxAction(frame.getBounds(), e.isShiftDown());
            areaSelected(frame, e.isShiftDown());
        }
    }

    /**
     * Selects the nodes that lie in the box (world coordinates); unless extending, the others are
     * deselected.
     */
    protected void selectionBoxAction(Rectangle selectionBox, boolean extend) {
        Graph2D graph = view.getGraph();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Item item = graph.getNodeRealizer(nc.node());
            if (selectionBox.contains(item.getX(), item.getY(), item.getWidth(), item.getHeight())) {
                graph.setSelected(nc.node(), true);
            } else if (!extend) {
                graph.setSelected(nc.node(), false);
            }
        }
        graph.updateView();
    }

    /**
     * Hears of the dragged box in world coordinates once the button is released.
     */
    protected void areaSelected(Rectangle2D.Double frame, boolean extend) {
    }

    public void paint(Graphics2D g) {
        if (box != null) {
            g.setColor(Color.gray);
            g.draw(box);
        }
    }

    public Rectangle getBounds() {
        if (box == null) {
            return new Rectangle(0, 0, -1, -1);
        }
        Rectangle r = box.getBounds();
        r.grow(2, 2);
        return r;
    }
}
