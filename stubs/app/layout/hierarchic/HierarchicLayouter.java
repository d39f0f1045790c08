package app.layout.hierarchic;

import app.geom.Point;
import app.layout.EdgeLayout;
import app.layout.LayoutConfig;
import app.layout.LayoutGraph;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for a hierarchic layout engine. It puts a node in the top layer when no edge enters it,
 * else one layer below the deepest of the nodes its in-edges come from (an edge closing a cycle
 * counts for nothing); the nodes of a layer lie in a row from left to right, and, with routing enabled, makes every edge
 * straight from centre to centre. The minimum distance lies between the nodes of a row and
 * between the rows. Grouping and compaction are taken and left unused.
 */
public class HierarchicLayouter implements LayoutConfig {
    private boolean routing;
    private boolean grouping;
    private boolean compaction;
    private double minimumDistance;

    public void setRoutingEnabled(boolean enabled) {
        routing = enabled;
    }

    public void setGroupingEnabled(boolean enabled) {
        grouping = enabled;
    }

    public void setCompactionEnabled(boolean enabled) {
        compaction = enabled;
    }

    public void setMinimumDistance(double distance) {
        minimumDistance = distance;
    }

    public boolean canLayout(LayoutGraph graph) {
        return true;
    }

    public void doLayout(LayoutGraph graph) {
        int[] layers = new int[graph.nodeCount()];
        Arrays.fill(layers, -1);
        ArrayList rows = new ArrayList();
        double rowHeight = 0;
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            int layer = layer(nc.node(), layers);
            while (rows.size() <= layer) {
                rows.add(new ArrayList());
            }
            ((ArrayList) rows.get(layer)).add(nc.node());
            rowHeight = Math.max(rowHeight, graph.getHeight(nc.node()));
        }
        for (int i = 0; i < rows.size(); i++) {
            double x = 0;
            ArrayList row = (ArrayList) rows.get(i);
            for (int j = 0; j < row.size(); j++) {
                Node v = (Node) row.get(j);
                graph.setLocation(v, x, i * (rowHeight + minimumDistance));
                x += graph.getWidth(v) + minimumDistance;
            }
        }
        for (EdgeCursor ec = graph.edges(); routing && ec.ok(); ec.next()) {
            EdgeLayout layout = graph.getEdgeLayout(ec.edge());
            layout.clearPoints();
            layout.setSourcePoint(new Point(0, 0));
            layout.setTargetPoint(new Point(0, 0));
        }
    }

    /**
     * The layer of the node, found depth first; -1 marks a node not yet visited, -2 one on the
     * current path, whose edges to the node close a cycle.
     */
    private static int layer(Node v, int[] layers) {
        if (layers[v.index()] == -1) {
            layers[v.index()] = -2;
            int layer = 0;
            for (EdgeCursor ec = v.inEdges(); ec.ok(); ec.next()) {
                layer = Math.max(layer, layer(ec.edge().source(), layers) + 1);
            }
            layers[v.index()] = layer;
        }
        return layers[v.index()] == -2 ? -1 : layers[v.index()];
    }
}
