package community;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.WorkList;
import java.util.ArrayList;
import java.util.List;

/**
 * The connected parts (layers) of a graph that loses one edge at a time, and the betweenness of
 * each edge: the summed share of the shortest paths between the nodes of its part that run
 * through it. layerIndex gives each node the index of its part in layers; at first one part
 * holds all nodes.
 */
class BaseIndex {
    final List layers;
    final NodeMap layerIndex;
    final EdgeMap betweenness;
    private final Graph graph;

    BaseIndex(SearchContext searchContext, Graph graph) {
        this.graph = graph;
        this.layers = new ArrayList();
        this.layerIndex = graph.createNodeMap();
        this.betweenness = graph.createEdgeMap();
        // The single starting layer sits at index 0, which split() reads back through layerIndex
        // as the first part's index.
        this.layers.add(new Layer(graph.nodes()));
    }

    /**
     * Hides the edge of highest betweenness and returns it, or null when no edge is left.
     */
    Edge takeNext() {
        Edge next = null;
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            // Strict > keeps the first of equally high edges in cursor order.
            if (next == null || betweenness.getDouble(c.edge()) > betweenness.getDouble(next)) {
                next = c.edge();
            }
        }
        if (next != null) {
            graph.hideEdge(next);
        }
        return next;
    }

    /**
     * Splits the layer into the connected parts it has now. The first part keeps the layer's
     * index, the others get new places at the end of layers, which add fills. marks is scratch.
     */
    Layer[] split(Layer layer, NodeMap marks) {
        ArrayList parts = new ArrayList();
        // Only this layer's marks are reset. Neighbours of its nodes lie in the same layer, so no
        // other marks are read.
        for (NodeCursor c = layer.cursor(); c.ok(); c.next()) {
            marks.setBool(c.node(), false);
        }
        for (NodeCursor c = layer.cursor(); c.ok(); c.next()) {
            if (marks.getBool(c.node())) {
                continue;
            }
            int index = layerIndex.getInt(c.node());
            // Every part after the first reserves a null slot, which add() fills later. Example:
            // layer 2 split into three parts with five layers gives indices 2, 5 and 6.
            if (!parts.isEmpty()) {
                index = layers.size();
                layers.add(null);
            }
            Layer part = new Layer();
            // Each node is queued once, so the layer's size is enough room.
            WorkList queue = new WorkList(layer.size());
            queue.add(c.node());
            // Nodes are marked when queued, not when taken out, so no node enters the queue twice.
            marks.setBool(c.node(), true);
            while (!queue.isEmpty()) {
                Node node = (Node) queue.remove();
                part.add(node);
                layerIndex.setInt(node, index);
                for (NodeCursor n = node.neighbors(); n.ok(); n.next()) {
                    if (!marks.getBool(n.node())) {
                        marks.setBool(n.node(), true);
                        queue.add(n.node());
                    }
                }
            }
            parts.add(part);
        }
        // An empty layer gives an empty array.
        return (Layer[]) parts.toArray(new Layer[parts.size()]);
    }

    /**
     * Recomputes the betweenness of the layer's edges at once.
     */
    void update(Layer layer) {
        // Here the same as rebuild. BatchedIndex calls this for layers it does not buffer.
        rebuild(layer);
    }

    /**
     * Computes the betweenness of the layer's edges anew (Brandes: one breadth-first search from
     * each node, then the shares are summed back from the farthest nodes).
     */
    void rebuild(Layer layer) {
        // Sized to the whole graph and indexed by node index. Only this layer's entries are reset
        // and read.
        int[] distance = new int[graph.nodeCount()];
        double[] paths = new double[graph.nodeCount()];
        double[] share = new double[graph.nodeCount()];
        for (NodeCursor c = layer.cursor(); c.ok(); c.next()) {
            // Every edge is the out edge of exactly one node, so each edge of the layer is cleared
            // once.
            for (EdgeCursor e = c.node().outEdges(); e.ok(); e.next()) {
                betweenness.setDouble(e.edge(), 0);
            }
        }
        for (NodeCursor s = layer.cursor(); s.ok(); s.next()) {
            // Reset for each source, because every breadth-first search starts from scratch.
            for (NodeCursor c = layer.cursor(); c.ok(); c.next()) {
                distance[c.node().index()] = -1;
                paths[c.node().index()] = 0;
                share[c.node().index()] = 0;
            }
            ArrayList order = new ArrayList();
            order.add(s.node());
            distance[s.node().index()] = 0;
            paths[s.node().index()] = 1;
            // order grows while it is read, so it acts as the queue and ends sorted by distance.
            for (int i = 0; i < order.size(); i++) {
                Node node = (Node) order.get(i);
                for (EdgeCursor e = node.edges(); e.ok(); e.next()) {
                    Node other = e.edge().opposite(node);
                    if (distance[other.index()] < 0) {
                        distance[other.index()] = distance[node.index()] + 1;
                        order.add(other);
                    }
                    // paths counts the shortest paths from the source. A node sums the counts of
                    // all neighbours one step closer.
                    if (distance[other.index()] == distance[node.index()] + 1) {
                        paths[other.index()] += paths[node.index()];
                    }
                }
            }
            // Farthest nodes first, so a node's share is complete before it is passed on. i > 0
            // skips the source.
            for (int i = order.size() - 1; i > 0; i--) {
                Node node = (Node) order.get(i);
                for (EdgeCursor e = node.edges(); e.ok(); e.next()) {
                    Node other = e.edge().opposite(node);
                    if (distance[other.index()] == distance[node.index()] - 1) {
                        // Example: node with 2 shortest paths, predecessor with 1, share 0, gives
                        // 1 / 2 * (1 + 0) = 0.5. Each pair is counted from both ends.
                        double part = paths[other.index()] / paths[node.index()] * (1 + share[node.index()]);
                        betweenness.setDouble(e.edge(), betweenness.getDouble(e.edge()) + part);
                        share[other.index()] += part;
                    }
                }
            }
        }
    }
}
