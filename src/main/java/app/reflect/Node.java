package app.reflect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A node of a {@link Graph}. Its index is its position among the nodes of its graph, from 0
 * to nodeCount - 1. Its outgoing and its incoming edges form two linked lists, each in the order
 * the edges were added.
 */
public class Node {
    Graph graph;
    int index;
    Edge firstOut;
    Edge lastOut;
    Edge firstIn;
    Edge lastIn;
    int outDegree;
    int inDegree;
    // map values kept while it is out of the graph
    Object[] saved;

    Node(Graph graph) {
        this.graph = graph;
    }

    public int index() {
        return index;
    }

    /**
     * Number of edge ends at this node; a self-loop counts twice.
     */
    public int degree() {
        return outDegree + inDegree;
    }

    public int inDegree() {
        return inDegree;
    }

    public int outDegree() {
        return outDegree;
    }

    /**
     * The outgoing edges, then the incoming ones.
     */
    public EdgeCursor edges() {
        // Out-edges come first, then in-edges, so a self-loop shows in both parts. The cursor
        // walks an array built at this call, so edges added later are not in it.
        return new ArrayCursor(adjacent(true, true).toArray());
    }

    public EdgeCursor outEdges() {
        return new ArrayCursor(adjacent(true, false).toArray());
    }

    public EdgeCursor inEdges() {
        return new ArrayCursor(adjacent(false, true).toArray());
    }

    /**
     * The opposite ends of {@link #edges()}, one per edge.
     */
    public NodeCursor neighbors() {
        // There is one entry per edge, so a neighbor joined by two edges appears twice.
        ArrayList edges = adjacent(true, true);
        for (int i = 0; i < edges.size(); i++) {
            edges.set(i, ((Edge) edges.get(i)).opposite(this));
        }
        return new ArrayCursor(edges.toArray());
    }

    public Edge firstOutEdge() {
        return firstOut;
    }

    public Edge firstInEdge() {
        return firstIn;
    }

    /**
     * The first of {@link #edges()}, or null.
     */
    public Edge getFirstEdge() {
        return firstOut != null ? firstOut : firstIn;
    }

    /**
     * An edge between this node and the given one in either direction, or null.
     */
    public Edge getEdge(Node other) {
        // Out-edges are searched first, so an edge to the other node wins over one from it.
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            if (e.target == other) {
                return e;
            }
        }
        for (Edge e = firstIn; e != null; e = e.nextIn) {
            if (e.source == other) {
                return e;
            }
        }
        return null;
    }

    public Edge createEdge(Node target) {
        return graph.createEdge(this, target);
    }

    /**
     * The graph holding this node, null once it is removed.
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     * Orders the outgoing and the incoming edges, each list by itself.
     */
    public void sortEdges(Comparator c) {
        // Both lists are read before the heads are cleared below, since the clearing would lose
        // them.
        ArrayList out = adjacent(true, false);
        ArrayList in = adjacent(false, true);
        Collections.sort(out, c);
        Collections.sort(in, c);
        // The degrees are reset as well, since linkOut and linkIn count them up again while
        // relinking.
        firstOut = lastOut = firstIn = lastIn = null;
        outDegree = inDegree = 0;
        for (int i = 0; i < out.size(); i++) {
            linkOut((Edge) out.get(i));
        }
        for (int i = 0; i < in.size(); i++) {
            linkIn((Edge) in.get(i));
        }
    }

    private ArrayList adjacent(boolean out, boolean in) {
        // degree() is the most both lists can hold together.
        ArrayList list = new ArrayList(degree());
        // A false flag starts the loop at null, so that list is left out.
        for (Edge e = out ? firstOut : null; e != null; e = e.nextOut) {
            list.add(e);
        }
        for (Edge e = in ? firstIn : null; e != null; e = e.nextIn) {
            list.add(e);
        }
        return list;
    }

    /**
     * Appends e at the end of this node's out-list and sets only the edge's out links. e must not
     * be in the list already.
     */
    void linkOut(Edge e) {
        e.prevOut = lastOut;
        e.nextOut = null;
        if (lastOut == null) {
            firstOut = e;
        } else {
            lastOut.nextOut = e;
        }
        lastOut = e;
        outDegree++;
    }

    /**
     * This is the same as linkOut, for the in-list and the edge's in links.
     */
    void linkIn(Edge e) {
        e.prevIn = lastIn;
        e.nextIn = null;
        if (lastIn == null) {
            firstIn = e;
        } else {
            lastIn.nextIn = e;
        }
        lastIn = e;
        inDegree++;
    }

    /**
     * e must be in this node's out-list. Its own prevOut and nextOut are left unchanged.
     */
    void unlinkOut(Edge e) {
        if (e.prevOut == null) {
            firstOut = e.nextOut;
        } else {
            e.prevOut.nextOut = e.nextOut;
        }
        if (e.nextOut == null) {
            lastOut = e.prevOut;
        } else {
            e.nextOut.prevOut = e.prevOut;
        }
        outDegree--;
    }

    void unlinkIn(Edge e) {
        if (e.prevIn == null) {
            firstIn = e.nextIn;
        } else {
            e.prevIn.nextIn = e.nextIn;
        }
        if (e.nextIn == null) {
            lastIn = e.prevIn;
        } else {
            e.nextIn.prevIn = e.prevIn;
        }
        inDegree--;
    }
}
