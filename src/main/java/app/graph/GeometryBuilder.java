package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.Graphics2D;

/**
 * Paints a graph through its realizers: first the group nodes, each before its members, then every
 * edge, then the other nodes on top.
 */
public class GeometryBuilder implements ModelRenderer {
    private final RenderSettings renderSettings = new RenderSettings();

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    public void render(Graphics2D g, Graph2D graph) {
        HierarchyManager manager = HierarchyManager.managerOf(graph);
        if (manager != null) {
            // Groups are painted first, so their members, all edges and the other nodes appear on
            // top of them.
            paintGroups(g, graph, manager, manager.nodeFor(graph));
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            paintEdge(g, graph.getEdgeRealizer(ec.edge()));
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // Group nodes were already painted by paintGroups. Skipping them here paints each node
            // once.
            if (manager == null || !manager.isGroupNode(nc.node())) {
                paintItem(g, graph.getNodeRealizer(nc.node()));
            }
        }
    }

    /**
     * Paints the group nodes among the children of the parent (the top nodes of the graph for its
     * folder), each before the groups it holds.
     */
    private void paintGroups(Graphics2D g, Graph2D graph, HierarchyManager manager, Node parent) {
        for (NodeCursor nc = manager.childrenOf(parent); nc.ok(); nc.next()) {
            if (manager.isGroupNode(nc.node())) {
                paintItem(g, graph.getNodeRealizer(nc.node()));
                // A group is painted before the groups it holds, so nested groups appear above
                // their parents.
                paintGroups(g, graph, manager, nc.node());
            }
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
        // Always null; callers get no extra geometry from this renderer.
        return null;
    }
}
