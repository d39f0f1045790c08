package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.NodeLayout;
import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.EdgeList;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.reflect.NodeList;
import app.util.NodeSelection;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Graph of the view: every node has a node realizer ({@link Item}) and every edge an edge realizer
 * ({@link EdgeView}), which hold its geometry, style, labels and selection. Layouts read and write
 * the realizers. Selection changes are told to the observers, realizer and label text changes to
 * the edge objects, and the views showing the graph are repainted by {@link #updateView()}.
 */
public class Graph2D extends LayoutGraph {
    private final NodeMap nodeRealizers = createNodeMap();
    private final EdgeMap edgeRealizers = createEdgeMap();
    private final Item defaultNodeRealizer = new RealizedNode();
    private final EdgeView defaultEdgeRealizer = new BasicEdgeRealizer();
    /**
     * The realizer that the element being created gets, bound when its creation event fires.
     */
    private Object pending;
    private final ArrayList observers = new ArrayList();
    private final ArrayList edgeObjects = new ArrayList();
    /**
     * The views that show this graph.
     */
    final ItemList views = new ItemList();
    private Map attributes = new HashMap();
    private Map properties = new HashMap();
    private HierarchyManager groupManager;
    private RealizerBackup backup;

    public Graph2D() {
    }

    /**
     * Creates a node with a copy of the default node realizer.
     */
    public Node createNode() {
        // A copy, so nodes never share the default realizer or each other's.
        return createNode(defaultNodeRealizer.copy());
    }

    /**
     * Creates a node whose realizer is the given one.
     */
    public Node createNode(Item realizer) {
        // pending is read by fireGraphEvent while super.createNode fires the creation event. This
        // binds the realizer before any listener sees the node.
        pending = realizer;
        return super.createNode();
    }

    /**
     * Creates an edge with a copy of the default edge realizer.
     */
    public Edge createEdge(Node source, Node target) {
        // A copy of the default, so edges do not share one realizer.
        pending = defaultEdgeRealizer.createCopy(defaultEdgeRealizer);
        return super.createEdge(source, target);
    }

    /**
     * Puts back a node that was removed from another graph, with the realizer it shows with here.
     */
    public void reInsertNode(Node v, Item realizer) {
        pending = realizer;
        reInsertNode(v);
    }

    /**
     * Puts back an edge that was removed from another graph, with its realizer here.
     */
    public void reInsertEdge(Edge e, EdgeView realizer) {
        pending = realizer;
        reInsertEdge(e);
    }

    /**
     * Listeners of the creation (or reinsertion) event already find the element's realizer.
     */
    protected void fireGraphEvent(int type, Object payload) {
        // Events 0 and 6 are taken to carry a node, and 1 and 7 an edge. The instanceof checks
        // keep a pending realizer of the other kind from being bound.
        if ((type == 0 || type == 6) && pending instanceof Item) {
            bind((Node) payload, (Item) pending);
        } else if ((type == 1 || type == 7) && pending instanceof EdgeView) {
            bind((Edge) payload, (EdgeView) pending);
        }
        // Events up to 1, and events 6 and 7, clear pending, so one realizer binds to one element
        // only.
        if (type <= 1 || type == 6 || type == 7) {
            pending = null;
        }
        super.fireGraphEvent(type, payload);
    }

    public Item getNodeRealizer(Node v) {
        return (Item) nodeRealizers.get(v);
    }

    public EdgeView getEdgeRealizer(Edge e) {
        return (EdgeView) edgeRealizers.get(e);
    }

    /**
     * Gives the node a new realizer and tells the edge objects ("realizer").
     */
    public void reattach(Node v, Item realizer) {
        // The old realizer is read before binding so the event carries both values.
        Item old = getNodeRealizer(v);
        bind(v, realizer);
        fireGraph2DEvent(v, "realizer", old, realizer);
    }

    public void reattach(Edge e, EdgeView realizer) {
        EdgeView old = getEdgeRealizer(e);
        bind(e, realizer);
        fireGraph2DEvent(e, "realizer", old, realizer);
    }

    private void bind(Node v, Item realizer) {
        // The realizer keeps a link back to its node, and an edge realizer also to its graph. Both
        // are set on every bind.
        realizer.node = v;
        nodeRealizers.set(v, realizer);
    }

    private void bind(Edge e, EdgeView realizer) {
        realizer.edge = e;
        realizer.graph = this;
        edgeRealizers.set(e, realizer);
    }

    /**
     * Removes all nodes and edges.
     */
    public void clear() {
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            removeNode(nc.node());
        }
    }

    public NodeLayout getLayout(Node v) {
        return getNodeRealizer(v);
    }

    public EdgeLayout getEdgeLayout(Edge e) {
        return getEdgeRealizer(e);
    }

    /**
     * The text of the node's first label, "" without one.
     */
    public String getLabel(Node v) {
        Item r = getNodeRealizer(v);
        // A node without labels reads as "", not null.
        return r.getLabelCount() == 0 ? "" : r.getLabel(0).getText();
    }

    /**
     * Sets the text of the node's first label, adding one if it has none.
     */
    public void setLabel(Node v, String text) {
        Item r = getNodeRealizer(v);
        if (r.getLabelCount() == 0) {
            r.addLabel(new NodeLabel());
        }
        r.getLabel(0).setText(text);
    }

    public void setLabel(Edge e, String text) {
        EdgeView r = getEdgeRealizer(e);
        if (r.getLabelCount() == 0) {
            r.addLabel(new EdgeLabel());
        }
        r.getLabel(0).setText(text);
    }

    public boolean isSelected(Node v) {
        return getNodeRealizer(v).isSelected();
    }

    /**
     * Selects or unselects the node; the observers hear of a change.
     */
    public void setSelected(Node v, boolean selected) {
        Item r = getNodeRealizer(v);
        // Observers hear only of real changes, so clearSelection notifies only for elements that
        // were selected.
        if (r.isSelected() != selected) {
            r.setSelected(selected);
            fireSelectionEvent(v);
        }
    }

    public void setSelected(Edge e, boolean selected) {
        EdgeView r = getEdgeRealizer(e);
        if (r.isSelected() != selected) {
            r.setSelected(selected);
            fireSelectionEvent(e);
        }
    }

    public void clearSelection() {
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            setSelected(nc.node(), false);
        }
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            setSelected(ec.edge(), false);
        }
    }

    public EdgeCursor selectedEdges() {
        EdgeList selected = new EdgeList();
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            if (getEdgeRealizer(ec.edge()).isSelected()) {
                selected.add(ec.edge());
            }
        }
        // The list is filled now; later selection changes do not alter it.
        return selected.edges();
    }

    /**
     * The nodes selected now.
     */
    public NodeSelection getSelection() {
        NodeList selected = new NodeList();
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            if (isSelected(nc.node())) {
                selected.add(nc.node());
            }
        }
        // Built from a list filled now; later selection changes do not alter that list.
        return new NodeSelection(this, selected.cursor());
    }

    public void addObserver(GraphObserver observer) {
        observers.add(observer);
    }

    public Iterator observerIterator() {
        return observers.iterator();
    }

    private void fireSelectionEvent(Object element) {
        GraphEditEvent event = new GraphEditEvent(this, element);
        // Observers are called on a copy of the list, so one may add or remove observers while
        // being notified.
        Object[] all = observers.toArray();
        for (int i = 0; i < all.length; i++) {
            ((GraphObserver) all[i]).onGraph2DSelectionEvent(event);
        }
    }

    public void addEdgeObject(EdgeObject listener) {
        edgeObjects.add(listener);
    }

    public Iterator edgeObjects() {
        return edgeObjects.iterator();
    }

    /**
     * Tells the edge objects that a property of the source changed.
     */
    void fireGraph2DEvent(Object source, String property, Object oldValue, Object newValue) {
        GraphEvent event = new GraphEvent(this, source, property, oldValue, newValue);
        // A copy, as for selection events, so edge objects may change the list while being told.
        Object[] all = edgeObjects.toArray();
        for (int i = 0; i < all.length; i++) {
            ((EdgeObject) all[i]).onGraph2DEvent(event);
        }
    }

    /**
     * The views that show the graph.
     */
    public Cursor elements() {
        return views.cursor();
    }

    /**
     * Repaints every view of the graph.
     */
    public void updateView() {
        // Every entry of views is taken to be a GraphElement here and a NodeContext in
        // removeValues.
        for (Cursor c = elements(); c.ok(); c.next()) {
            ((GraphElement) c.current()).refresh();
        }
    }

    /**
     * Takes the values an animation painted off every view of the graph.
     */
    void removeValues(Values values) {
        for (Cursor c = elements(); c.ok(); c.next()) {
            ((NodeContext) c.current()).removePaintable(values);
        }
    }

    /**
     * Bounds of all realizers, empty (negative size) for an empty graph.
     */
    public Rectangle getBounds() {
        Rectangle2D box = new Rectangle2D.Double(0, 0, -1, -1);
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            getNodeRealizer(nc.node()).addBounds(box);
        }
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            getEdgeRealizer(ec.edge()).addBounds(box);
        }
        return box.getBounds();
    }

    public Map getAttributes() {
        return attributes;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public Map getProperties() {
        return properties;
    }

    public void setProperties(Map properties) {
        this.properties = properties;
    }

    public HierarchyManager getGroupManager() {
        return groupManager;
    }

    public void setGroupManager(HierarchyManager manager) {
        this.groupManager = manager;
    }

    public void setBackup(RealizerBackup backup) {
        this.backup = backup;
    }

    /**
     * Hands the realizers of all nodes and edges to the backup, if one is set, in one update batch,
     * so that the changes that follow can be undone in one step.
     */
    public void backupRealizers() {
        if (backup != null) {
            // The backups of nodes and edges are made inside one update batch.
            beginUpdate();
            backup.backupRealizers(this, nodes());
            backup.backupRealizers(this, edges());
            endUpdate();
        }
    }
}
