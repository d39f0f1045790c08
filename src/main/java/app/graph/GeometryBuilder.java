package app.graph;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

import java.awt.Graphics2D;

/**
 * Paints a graph through its realizers: first every edge, then every node on top.
 */
public class GeometryBuilder implements ModelRenderer {
    private final RenderSettings renderSettings = new RenderSettings();

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    public void render(Graphics2D g, Graph2D graph) {
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            paintEdge(g, graph.getEdgeRealizer(ec.edge()));
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            paintItem(g, graph.getNodeRealizer(nc.node()));
        }
    }

    public void paintEdge(Graphics2D g, EdgeView edge) {
        edge.paint(g);
    }

    public void paintItem(Graphics2D g, Item node) {
        node.paint(g);
    }

    /**
     * The geometry this renderer keeps for the edge beside its path: none.
     */
    static EdgeGeometry build(EdgeView edge, Graphics2D g) {
        return null;
    }
}
