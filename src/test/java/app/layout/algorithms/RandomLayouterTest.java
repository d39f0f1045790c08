/*
 * Checks that RandomLayouter places every node wholly inside the area the view shows, and that
 * RandomLayout with a fixed seed gives the same positions on repeated runs.
 */
package app.layout.algorithms;

import static org.junit.Assert.assertTrue;

import app.graph.Graph2D;
import app.graph.NodeContext;
import app.layout.random.RandomLayout;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Arrays;

import org.junit.Test;

public class RandomLayouterTest {
    @Test
    public void nodesInsideVisibleBoundsAndSameSeedSamePositions() {
        Graph2D graph = new Graph2D();
        Node previous = null;
        for (int i = 0; i < 6; i++) {
            Node v = graph.createNode();
            graph.setSize(v, 40, 20);
            // The nodes start far outside the visible area, so passing the check needs the layout
            // to move them in.
            graph.setLocation(v, 1000 * i, -500);
            if (previous != null) {
                graph.createEdge(previous, v);
            }
            previous = v;
        }
        NodeContext view = new NodeContext(graph);
        view.setSize(400, 300);
        // A 400 by 300 view at zoom 2 shows a 200 by 150 world area; centred on (1000,1000) that
        // is x 900 to 1100 and y 925 to 1075, the rectangle checked below.
        view.zoomTo(2, new Point2D.Double(1000, 1000), false);
        new RandomLayouter().run(graph, view);
        Rectangle visible = new Rectangle(900, 925, 200, 150);
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // contains with width and height asks for the whole 40 by 20 box of the node, not just
            // its corner.
            assertTrue(visible.contains(graph.getX(nc.node()), graph.getY(nc.node()), 40, 20));
        }

        RandomLayout layout = new RandomLayout();
        layout.setSeed(7);
        layout.doLayout(graph);
        double[] first = positions(graph);
        // The second run starts from the first run's output, not the original positions, yet with
        // seed 7 it gives the same result.
        layout.doLayout(graph);
        assertTrue(Arrays.equals(first, positions(graph)));
    }

    private static double[] positions(Graph2D graph) {
        // Each node fills two slots at its index, so node indexes must run from 0 to nodeCount
        // minus 1.
        double[] positions = new double[2 * graph.nodeCount()];
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            positions[2 * nc.node().index()] = graph.getX(nc.node());
            positions[2 * nc.node().index() + 1] = graph.getY(nc.node());
        }
        return positions;
    }
}
