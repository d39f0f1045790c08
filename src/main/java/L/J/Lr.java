package L.J;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.HashMap;

/**
 * Copies a layout graph: nodes with their box and labels, edges with their path and labels, then
 * the graph's data. Subclasses extend the single steps.
 */
public class Lr {
    /**
     * Copies the nodes that the node filter marks true, the edges between them that the edge
     * filter marks true, then the graph data. A null filter takes everything.
     */
    public void copy(LayoutGraph source, L.j.Graph target, DataProvider nodeFilter, DataProvider edgeFilter) {
        HashMap copies = new HashMap();
        for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
            if (nodeFilter == null || nodeFilter.getBool(nc.node())) {
                copies.put(nc.node(), W(target, nc.node()));
            }
        }
        for (EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
            Node s = (Node) copies.get(ec.edge().source());
            Node t = (Node) copies.get(ec.edge().target());
            if (s != null && t != null && (edgeFilter == null || edgeFilter.getBool(ec.edge()))) {
                W(target, s, t, ec.edge());
            }
        }
        W(source, target);
    }

    /**
     * A copy of the node in the graph; a layout graph gets its box, an LR also its labels.
     */
    public Node W(L.j.Graph graph, Node original) {
        Node copy = graph.createNode();
        LB from = (LB) original.getGraph();
        Node v = (Node) original;
        if (graph instanceof LayoutGraph) {
            ((LayoutGraph) graph).setSize(copy, from.getWidth(v), from.getHeight(v));
            ((LayoutGraph) graph).setLocation(copy, from.getX(v), from.getY(v));
        }
        if (graph instanceof LR) {
            SA[] labels = from.W_6(original);
            for (int i = 0; i < labels.length; i++) {
                labels[i] = W(labels[i]);
            }
            ((LR) graph).W(copy, labels);
        }
        return copy;
    }

    /**
     * A copy of the edge between the given ends; a layout graph gets its path, an LR also its
     * labels.
     */
    public Edge W(L.j.Graph graph, Node source, Node target, Edge original) {
        Edge copy = graph.createEdge(source, target);
        LayoutGraph from = (LayoutGraph) original.getGraph();
        Edge e = (Edge) original;
        if (graph instanceof LayoutGraph) {
            LayoutGraph to = (LayoutGraph) graph;
            to.setPoints(copy, from.getBends(e));
            to.setSourcePoint(copy, from.getSourcePoint(e));
            to.setTargetPoint(copy, from.getTargetPoint(e));
        }
        if (graph instanceof LR) {
            SG[] labels = from.W_8(original);
            for (int i = 0; i < labels.length; i++) {
                labels[i] = W(labels[i]);
            }
            ((LR) graph).W(copy, labels);
        }
        return copy;
    }

    /**
     * Called once the elements are copied; copies no graph data itself.
     */
    public void W(L.j.Graph source, L.j.Graph target) {
    }

    /**
     * A new label with the box, parameter and model of the given one.
     */
    protected SA W(SA label) {
        q copy = new q();
        copy.W(label.W_10());
        copy.W(label.W_9());
        copy.W(label.W_4());
        return copy;
    }

    /**
     * Edge labels serve only as keys here, so the copy shares the label.
     */
    protected SG W(SG label) {
        return label;
    }
}
