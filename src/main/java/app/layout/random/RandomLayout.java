package app.layout.random;

import app.layout.LayoutGraph;
import app.layout.MultiStageLayouter;
import app.reflect.EdgeCursor;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Rectangle;
import java.util.Random;

/**
 * Puts each node at a random place inside the bounds, drawn from the seed, and makes each edge
 * straight. A node larger than the bounds lies at their left or upper side.
 */
public class RandomLayout extends MultiStageLayouter {
    private Rectangle bounds = new Rectangle(0, 0, 500, 500);
    private long seed;

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    protected void doLayoutCore(LayoutGraph graph) {
        // A new generator from the seed on each run: the same seed and node order give the same
        // layout.
        Random random = new Random(seed);
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node v = nc.node();
            // The max keeps the range from going negative: a node 600 wide in bounds 500 wide lies
            // at bounds.x.
            graph.setLocation(v, bounds.x + random.nextDouble() * Math.max(0, bounds.width - graph.getWidth(v)),
                    bounds.y + random.nextDouble() * Math.max(0, bounds.height - graph.getHeight(v)));
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // An empty point list leaves each edge straight, with no bends.
            graph.setPoints(ec.edge(), new ItemList());
        }
    }
}
