/*
 * Checks that ViewRepainter, watching one node, asks the view to refresh a region that covers the
 * node's old and new bounds plus a margin.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import app.event.UpdateEvent;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class ViewRepainterTest {
    /**
     * A node moves from (100, 100) to (150, 120), size 20 by 20, in a view of 400 by 300.
     */
    @Test
    public void repaintsOldAndNewBounds() {
        // Holds the last refresh request made by the anonymous view, so it can be compared after
        // each update.
        final Rectangle2D.Double repainted = new Rectangle2D.Double();
        NodeContext view = new NodeContext() {
            public void refresh(double x, double y, double width, double height) {
                repainted.setRect(x, y, width, height);
            }
        };
        view.setSize(400, 300);
        Item node = view.getGraph().getNodeRealizer(view.getGraph().createNode());
        node.setLocation(100, 100);
        node.setSize(20, 20);
        ViewRepainter repainter = new ViewRepainter(view);
        repainter.addNode(node);
        repainter.handleEvent(new UpdateEvent(this, 0));
        // The first update after addNode finds no movement, and the recorded rectangle is still
        // the empty one it started as.
        assertEquals(new Rectangle2D.Double(), repainted);

        node.setLocation(150, 120);
        repainter.handleEvent(new UpdateEvent(this, 0));
        // the union (100, 100, 70, 40) grown by 10 on every side
        assertEquals(new Rectangle2D.Double(90, 90, 90, 60), repainted);
    }
}
