package app.layout;

import app.geom.Point;
import app.reflect.EdgeCursor;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Arranges the connected components of the graph once the core has laid it out. Style 8 leaves
 * each component where the core put it; any other style puts the components in a row, from left
 * to right in the order of their first nodes, 20 apart and with their tops at the top of the
 * graph.
 */
public class ComponentStage extends LayoutStage {
    /**
     * Starts at 1, a row style; only 8 keeps the core's positions.
     */
    private byte style = 1;

    public void setStyle(byte style) {
        this.style = style;
    }

    public void doLayout(LayoutGraph graph) {
        doLayoutCore(graph);
        // An empty graph has nothing to arrange and returns before any box is taken.
        if (style == 8 || graph.isEmpty()) {
            return;
        }
        Rectangle2D all = LayoutTools.getBoundingBox(graph, graph.nodes());
        double x = all.getX();
        // Indexed by node index, so indices must lie in 0..nodeCount-1.
        boolean[] seen = new boolean[graph.nodeCount()];
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // Cursor order decides the row order: each component starts at its first unseen node.
            if (!seen[nc.node().index()]) {
                NodeList component = component(nc.node(), seen);
                Rectangle2D box = LayoutTools.getBoundingBox(graph, component.cursor());
                // Puts the component's left edge at x and its top at the graph's top.
                move(graph, component, x - box.getX(), all.getY() - box.getY());
                // Widths 100 and 50 starting at x=0 put the second component at 120.
                x += box.getWidth() + 20;
            }
        }
    }

    /**
     * The nodes connected to v, each marked as seen.
     */
    private static NodeList component(Node v, boolean[] seen) {
        ArrayList found = new ArrayList();
        seen[v.index()] = true;
        found.add(v);
        // Breadth-first: found grows while it is walked, so i reaches every node added.
        for (int i = 0; i < found.size(); i++) {
            for (NodeCursor nc = ((Node) found.get(i)).neighbors(); nc.ok(); nc.next()) {
                if (!seen[nc.node().index()]) {
                    seen[nc.node().index()] = true;
                    found.add(nc.node());
                }
            }
        }
        NodeList component = new NodeList();
        component.addAll(found);
        return component;
    }

    /**
     * Moves the nodes, and the bends of their outgoing edges, by (dx, dy).
     */
    private static void move(LayoutGraph graph, NodeList nodes, double dx, double dy) {
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Node v = (Node) it.next();
            graph.setLocation(v, graph.getX(v) + dx, graph.getY(v) + dy);
            // Only outgoing edges, so each edge's bends move once; its ends are stored relative to
            // the node centres and follow without change.
            for (EdgeCursor ec = v.outEdges(); ec.ok(); ec.next()) {
                ItemList bends = new ItemList();
                for (Iterator bs = graph.getBends(ec.edge()).iterator(); bs.hasNext();) {
                    Point p = (Point) bs.next();
                    bends.add(new Point(p.x + dx, p.y + dy));
                }
                graph.setPoints(ec.edge(), bends);
            }
        }
    }
}
