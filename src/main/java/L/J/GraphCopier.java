package L.J;

import app.layout.EdgeLabel;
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
public class GraphCopier {
    /**
     * Copies the nodes that the node filter marks true, the edges between them that the edge
     * filter marks true, then the graph data. A null filter takes everything.
     */
    public void copy(LayoutGraph source, L.j.Graph target, DataProvider nodeFilter, DataProvider edgeFilter) {
        // Maps each copied source node to its copy. An edge whose end was filtered out finds no
        // copy and is skipped.
        HashMap copies = new HashMap();
        for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
            if (nodeFilter == null || nodeFilter.getBool(nc.node())) {
                copies.put(nc.node(), copyNode(target, nc.node()));
            }
        }
        // All nodes are copied before any edge, because an edge needs both of its end copies.
        for (EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
            Node s = (Node) copies.get(ec.edge().source());
            Node t = (Node) copies.get(ec.edge().target());
            // The edge filter is asked only about edges whose two ends were copied.
            if (s != null && t != null && (edgeFilter == null || edgeFilter.getBool(ec.edge()))) {
                copyEdge(target, s, t, ec.edge());
            }
        }
        // copyData runs last, so an override sees every copied element.
        copyData(source, target);
    }

    /**
     * A copy of the node in the graph; a layout graph gets its box, a labeled graph also its
     * labels.
     */
    public Node copyNode(L.j.Graph graph, Node original) {
        Node copy = graph.createNode();
        // The original's graph must be a LayoutGraphBase; a node of another graph throws
        // ClassCastException here.
        LayoutGraphBase from = (LayoutGraphBase) original.getGraph();
        if (graph instanceof LayoutGraph) {
            ((LayoutGraph) graph).setSize(copy, from.getWidth(original), from.getHeight(original));
            ((LayoutGraph) graph).setLocation(copy, from.getX(original), from.getY(original));
        }
        if (graph instanceof LabeledGraph) {
            // The array is new, so putting copies into it leaves the source node's labels
            // untouched.
            NodeLabelLayout[] labels = from.getNodeLabelArray(original);
            for (int i = 0; i < labels.length; i++) {
                labels[i] = copyNodeLabel(labels[i]);
            }
            ((LabeledGraph) graph).setNodeLabels(copy, labels);
        }
        return copy;
    }

    /**
     * A copy of the edge between the given ends; a layout graph gets its path, a labeled graph
     * also its labels.
     */
    public Edge copyEdge(L.j.Graph graph, Node source, Node target, Edge original) {
        Edge copy = graph.createEdge(source, target);
        // Here the original's graph must be a LayoutGraph.
        LayoutGraph from = (LayoutGraph) original.getGraph();
        if (graph instanceof LayoutGraph) {
            LayoutGraph to = (LayoutGraph) graph;
            to.setPoints(copy, from.getBends(original));
            to.setSourcePoint(copy, from.getSourcePoint(original));
            to.setTargetPoint(copy, from.getTargetPoint(original));
        }
        if (graph instanceof LabeledGraph) {
            // The array is new, but the labels in it are the source's own objects, because
            // copyEdgeLabel returns them unchanged.
            EdgeLabel[] labels = from.getEdgeLabelArray(original);
            for (int i = 0; i < labels.length; i++) {
                labels[i] = copyEdgeLabel(labels[i]);
            }
            ((LabeledGraph) graph).setEdgeLabels(copy, labels);
        }
        return copy;
    }

    /**
     * Called once the elements are copied; copies no graph data itself.
     */
    public void copyData(L.j.Graph source, L.j.Graph target) {
    }

    /**
     * A new label with the box, parameter and model of the given one.
     */
    protected NodeLabelLayout copyNodeLabel(NodeLabelLayout label) {
        DefaultNodeLabelLayout copy = new DefaultNodeLabelLayout();
        // setBox copies the box, so the copy can move without moving the original. The parameter
        // and model are shared.
        copy.setBox(label.getBox());
        copy.setModelParameter(label.getModelParameter());
        copy.setModel(label.getModel());
        return copy;
    }

    /**
     * Edge labels serve only as keys here, so the copy shares the label.
     */
    protected EdgeLabel copyEdgeLabel(EdgeLabel label) {
        return label;
    }
}
