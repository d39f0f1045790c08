package app.graph;

import static org.junit.Assert.assertEquals;

import app.anim.Interpolator;
import app.reflect.Node;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class AnimationTest {
    /**
     * In a view of 400 by 300, the edge from a node at (100, 100) to one at (300, 100) fades to
     * half its alpha, then the first node grows from 20 by 20 to 60 by 40.
     */
    @Test
    public void sizeAnimationAndFadeEndAtTheirTargetsAndRepaintWhatTheyTouched() {
        final Rectangle2D.Double repainted = new Rectangle2D.Double();
        NodeContext view = new NodeContext() {
            public void refresh(double x, double y, double width, double height) {
                repainted.add(new Rectangle2D.Double(x, y, width, height));
            }
        };
        view.setSize(400, 300);
        Graph2D graph = view.getGraph();
        Node n = graph.createNode();
        Node m = graph.createNode();
        Item node = graph.getNodeRealizer(n);
        node.setLocation(100, 100);
        node.setSize(20, 20);
        graph.getNodeRealizer(m).setLocation(300, 100);
        graph.getNodeRealizer(m).setSize(20, 20);
        EdgeView edge = graph.getEdgeRealizer(graph.createEdge(n, m));
        edge.setColor(Color.blue);

        Interpolator alpha = new Interpolator(1, 0.5);
        ViewRepainter repainter = new ViewRepainter(view);
        // remembers that nothing was shown, so the frames repaint only what they touch
        repainter.updateView();
        // The zero-size start point makes the collected union hold only what the fade repainted,
        // and it matches the start of touched below.
        repainted.setRect(200, 115, 0, 0);
        new ColorFadeAnimator(edge, alpha, alpha, new NullEditHandler(), 0, repainter).play(repainter);
        // Half of alpha 255 is 127.5, which is stored as 127.
        assertEquals(new Color(0, 0, 255, 127), edge.getColor());
        // touched starts at the same point as repainted, so the two unions can be compared.
        Rectangle2D touched = new Rectangle2D.Double(200, 115, -1, -1);
        edge.addBounds(touched);
        assertEquals(grown(touched), repainted);

        repainter = new ViewRepainter(view);
        repainter.updateView();
        repainted.setRect(120, 110, 0, 0);
        new AbstractNodeSizeAnimation(node, null, new NullEditHandler(), 30, repainter) {
            public void step(double t) {
                // At t = 1 the size is 60 by 40, which is checked after play.
                width = 20 + 40 * t;
                height = 20 + 20 * t;
                applySize();
            }
        }.play(repainter);
        assertEquals(60, node.getWidth(), 0);
        assertEquals(40, node.getHeight(), 0);
        // the node and the edge, whose end follows it
        touched = new Rectangle2D.Double(100, 100, 60, 40);
        edge.addBounds(touched);
        assertEquals(grown(touched), repainted);
    }

    /**
     * Repaints reach 10 beyond what they touch on each side, so 60 by 40 becomes 80 by 60.
     */
    private static Rectangle2D grown(Rectangle2D r) {
        return new Rectangle2D.Double(r.getX() - 10, r.getY() - 10, r.getWidth() + 20, r.getHeight() + 20);
    }
}
