package app.util;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the nodes and edges of a graph into another graph through a {@link CopyFactory}.
 * Subclasses hear when a copy starts, of each node and edge copied, and when it is finished.
 */
public class GraphCopier {
    private final CopyFactory factory;

    public GraphCopier(CopyFactory factory) {
        this.factory = factory;
    }

    /**
     * Adds a copy of each node and edge of the source to the target.
     */
    public void copy(Graph source, Graph target) {
        copyStarted(source, target);
        Map nodeMap = new HashMap();
        Map edgeMap = new HashMap();
        // All nodes are copied first, so that each edge copy finds both of its ends in nodeMap.
        for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
            Node copy = factory.copyNode(target, nc.node());
            nodeMap.put(nc.node(), copy);
            nodeCopied(nc.node(), copy);
        }
        for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
            // Only out-edges are walked, so each edge, a self-loop too, is copied exactly once,
            // from its source.
            for (EdgeCursor ec = nc.node().outEdges(); ec.ok(); ec.next()) {
                Edge e = ec.edge();
                Edge copy = factory.copyEdge(target, (Node) nodeMap.get(e.source()),
                        (Node) nodeMap.get(e.target()), e);
                edgeMap.put(e, copy);
                edgeCopied(e, copy);
            }
        }
        // Only copyFinished receives the maps; nodeCopied and edgeCopied see one pair at a time.
        copyFinished(source, target, nodeMap, edgeMap);
    }

    /**
     * This runs before any node is copied, with both graphs as given.
     */
    protected void copyStarted(Graph source, Graph target) {
    }

    /**
     * @param nodeMap each node of the source to its copy
     * @param edgeMap each edge of the source to its copy
     */
    public void copyFinished(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    }

    protected void nodeCopied(Node sourceNode, Node targetNode) {
    }

    protected void edgeCopied(Edge sourceEdge, Edge targetEdge) {
    }
}
