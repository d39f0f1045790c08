package graph.layout.split;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.ListCell;
import app.reflect.Node;
import app.reflect.NodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A graph split for a layout. Each split edge stands split into the edges mapped to it, and each
 * split node into parts that take its place. split takes the split edges and nodes out of the
 * graph; unsplit puts the split edges back, and the split nodes stay out for the caller to put
 * back once it knows their bounds. Listeners are told of each split and merge.
 */
public class SplitGraph {
    private final Graph graph;
    /**
     * getLevel needs this set, keyed by original edges.
     */
    private DataProvider splitInfo;
    // edge -> its original edge, in the order mapped
    private final LinkedHashMap originals = new LinkedHashMap();
    private final EdgeList splitEdges = new EdgeList();
    private final NodeList splitNodes = new NodeList();
    private final ArrayList listeners = new ArrayList();
    private Edge root;

    public SplitGraph(Graph graph) {
        this.graph = graph;
    }

    /**
     * The level of each original edge.
     */
    public void setSplitInfo(DataProvider splitInfo) {
        this.splitInfo = splitInfo;
    }

    public void mapEdge(Edge edge, Edge original) {
        originals.put(edge, original);
    }

    public void addSplitEdge(Edge edge) {
        splitEdges.add(edge);
    }

    public void addSplitNode(Node node) {
        splitNodes.add(node);
    }

    public void split() {
        // Each edge is taken out before the listeners hear of it, in the order the edges were
        // added.
        for (EdgeCursor ec = splitEdges.edges(); ec.ok(); ec.next()) {
            graph.removeEdge(ec.edge());
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((SplitListener) it.next()).edgeSplit(ec.edge(), partsOf(ec.edge()));
            }
        }
        // from the last, so that each node taken out keeps an index of its own
        for (ListCell c = splitNodes.lastCell(); c != null; c = c.previous()) {
            graph.removeNode((Node) c.getInfo());
        }
    }

    public void unsplit() {
        for (EdgeCursor ec = splitEdges.edges(); ec.ok(); ec.next()) {
            // The edges go back in the same order they were taken out, and the listeners get the
            // parts first, then the edge.
            graph.reInsertEdge(ec.edge());
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((SplitListener) it.next()).edgesMerged(partsOf(ec.edge()), ec.edge());
            }
        }
    }

    /**
     * Only the records are cleared. The graph is left as it is, so anything split still stays out.
     * The root and the split info are kept.
     */
    public void dispose() {
        originals.clear();
        splitEdges.clear();
        splitNodes.clear();
        listeners.clear();
    }

    private Edge[] partsOf(Edge edge) {
        EdgeList parts = new EdgeList();
        // Every call scans all mappings and returns the parts in the order they were mapped. An
        // edge mapped to itself is skipped.
        for (Iterator it = originals.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() == edge && entry.getKey() != edge) {
                parts.add(entry.getKey());
            }
        }
        return parts.toEdgeArray();
    }

    public void addSplitListener(SplitListener listener) {
        listeners.add(listener);
    }

    public void removeSplitListener(SplitListener listener) {
        listeners.remove(listener);
    }

    /**
     * The original edge the edge was split from, else the edge itself.
     */
    public Edge rootOf(Edge edge) {
        // Only one step is followed: an edge mapped to a part gives that part, not the part's own
        // original.
        Edge original = (Edge) originals.get(edge);
        return original == null ? edge : original;
    }

    /**
     * The edge a layout of this graph starts from.
     */
    public void setRoot(Edge root) {
        this.root = root;
    }

    public Edge getRoot() {
        return root;
    }

    /**
     * The level of the edge's original edge in the split info.
     */
    public int getLevel(Edge edge) {
        return splitInfo.getInt(rootOf(edge));
    }
}
