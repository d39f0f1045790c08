package app.reflect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A directed graph. Nodes and edges are numbered densely in the order they entered the graph;
 * removing one renumbers the later ones, and a removed element comes back at the end. Maps made
 * by the graph follow the renumbering and keep the values of removed elements for their return.
 * Every change is told to the graph listeners (see {@link GraphEvent} for the types).
 */
public class Graph {
    public static boolean debugMode;
    public static boolean tracing;

    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();
    private final ArrayList nodeMaps = new ArrayList();
    private final ArrayList edgeMaps = new ArrayList();
    private final HashMap providers = new HashMap();
    private final ArrayList listeners = new ArrayList();

    public Node createNode() {
        Node v = new Node(this);
        // The node goes last, with index nodeCount - 1, and no map holds a value for it yet.
        insert(nodes, nodeMaps, v, null);
        fireGraphEvent(0, v);
        return v;
    }

    public Edge createEdge(Node source, Node target) {
        Edge e = new Edge(source, target);
        // link gives the edge its index and puts it in its ends' edge lists.
        link(e);
        fireGraphEvent(1, e);
        return e;
    }

    /**
     * Removes the node's edges, then the node.
     */
    public void removeNode(Node v) {
        // Fires while the node and its edges are still in the graph.
        fireGraphEvent(2, v);
        // Each removal fires events 4 and 5 and keeps the edge's map values for reinsertion.
        while (v.getFirstEdge() != null) {
            removeEdge(v.getFirstEdge());
        }
        // Later nodes are renumbered, and the node's map values are kept for reInsertNode.
        v.saved = cut(nodes, nodeMaps, v.index);
        v.graph = null;
        fireGraphEvent(3, v);
    }

    public void reInsertNode(Node v) {
        v.graph = this;
        // The node comes back last with a new index; values of maps disposed meanwhile are
        // dropped.
        insert(nodes, nodeMaps, v, v.saved);
        v.saved = null;
        fireGraphEvent(6, v);
    }

    public void removeEdge(Edge e) {
        fireGraphEvent(4, e);
        unlink(e);
        fireGraphEvent(5, e);
    }

    /**
     * Puts a removed edge back; both its ends must be in the graph.
     */
    public void reInsertEdge(Edge e) {
        // The edge comes back last, with the map values saved at its removal.
        link(e);
        fireGraphEvent(7, e);
    }

    /**
     * Takes the edge out of the graph, as removeEdge does, but tells no listener.
     */
    public void hideEdge(Edge e) {
        // Map values are saved as on removal, so unhideEdge restores them.
        unlink(e);
        e.hidden = true;
    }

    public void unhideEdge(Edge e) {
        e.hidden = false;
        // Fires no event, as hideEdge fires none.
        link(e);
    }

    public boolean containsEdge(Edge e) {
        // A removed or hidden edge has a null graph, so the answer is false.
        return e.graph == this;
    }

    public void reverseEdge(Edge e) {
        setEndpoints(e, e.target, e.source);
    }

    /**
     * Gives the edge new ends; it goes last in their edge lists.
     */
    public void setEndpoints(Edge e, Node source, Node target) {
        // Event 8 sees the old ends and event 9 the new ones; index and map values stay.
        fireGraphEvent(8, e);
        e.source.unlinkOut(e);
        e.target.unlinkIn(e);
        e.source = source;
        e.target = target;
        e.source.linkOut(e);
        e.target.linkIn(e);
        fireGraphEvent(9, e);
    }

    public int nodeCount() {
        return nodes.size();
    }

    public int edgeCount() {
        return edges.size();
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }

    public NodeCursor nodes() {
        // The cursor walks a copy, so nodes may be added or removed during the walk.
        return new ArrayCursor(nodes.toArray());
    }

    public EdgeCursor edges() {
        return new ArrayCursor(edges.toArray());
    }

    public NodeMap createNodeMap() {
        GraphMap map = new GraphMap();
        // Registering the map keeps its values in step with renumbering and lets removed elements
        // keep theirs.
        nodeMaps.add(map);
        return map;
    }

    public EdgeMap createEdgeMap() {
        GraphMap map = new GraphMap();
        edgeMaps.add(map);
        return map;
    }

    /**
     * The graph stops updating the map, which then forgets its values.
     */
    public void disposeNodeMap(NodeMap map) {
        nodeMaps.remove(map);
        ((GraphMap) map).clear();
    }

    /**
     * As disposeNodeMap; a map that the graph did not make is left as it is.
     */
    public void disposeEdgeMap(EdgeMap map) {
        if (edgeMaps.remove(map)) {
            ((GraphMap) map).clear();
        }
    }

    public void addDataProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    public DataProvider getDataProvider(Object key) {
        return (DataProvider) providers.get(key);
    }

    public void removeDataProvider(Object key) {
        providers.remove(key);
    }

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public Iterator listeners() {
        return listeners.iterator();
    }

    /**
     * Opens a batch of changes: listeners get an event of type 12 here and one of type 13 at the
     * matching endUpdate.
     */
    public void beginUpdate() {
        fireGraphEvent(12, null);
    }

    public void endUpdate() {
        fireGraphEvent(13, null);
    }

    protected void fireGraphEvent(int type, Object payload) {
        GraphEvent event = new GraphEvent(this, type, payload);
        // A copy of the listeners, so one that adds a listener does not disturb the loop; the new
        // one misses this event.
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            ((GraphListener) all[i]).onGraphEvent(event);
        }
    }

    private void link(Edge e) {
        // The graph is set first; insert then gives the index and restores saved values before the
        // edge joins its ends' lists.
        e.graph = this;
        insert(edges, edgeMaps, e, e.saved);
        e.saved = null;
        e.source.linkOut(e);
        e.target.linkIn(e);
    }

    private void unlink(Edge e) {
        // The edge leaves its ends' lists before its index is given up.
        e.source.unlinkOut(e);
        e.target.unlinkIn(e);
        e.saved = cut(edges, edgeMaps, e.index);
        e.graph = null;
    }

    /**
     * Adds the element last, giving it the values saved at its removal in the maps still in use.
     */
    private static void insert(ArrayList list, ArrayList maps, Object element, Object[] saved) {
        // The index is the size before adding, so indices stay dense.
        setIndex(element, list.size());
        list.add(element);
        for (int i = 0; saved != null && i < saved.length; i += 2) {
            // Only maps still registered take their values back.
            if (maps.contains(saved[i])) {
                ((GraphMap) saved[i]).set(element, saved[i + 1]);
            }
        }
    }

    /**
     * Removes the element at the index, renumbers the later ones and returns its map values as
     * pairs of map and value.
     */
    private static Object[] cut(ArrayList list, ArrayList maps, int index) {
        // Removing index 1 of four elements moves those at 2 and 3 down to 1 and 2.
        list.remove(index);
        for (int i = index; i < list.size(); i++) {
            setIndex(list.get(i), i);
        }
        // Laid out as map, value, map, value, one pair per registered map.
        Object[] saved = new Object[2 * maps.size()];
        for (int i = 0; i < maps.size(); i++) {
            saved[2 * i] = maps.get(i);
            // Shifts the map's values down in step with the renumbering above.
            saved[2 * i + 1] = ((GraphMap) maps.get(i)).cut(index);
        }
        return saved;
    }

    private static void setIndex(Object element, int index) {
        if (element instanceof Edge) {
            ((Edge) element).index = index;
        } else {
            ((Node) element).index = index;
        }
    }
}
