package app.hierarchy.tree;

import app.graph.EdgeView;
import app.graph.Graph2D;
import app.graph.GraphFactory;
import app.graph.Item;
import app.reflect.Graph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.reflect.NodeList;
import app.util.Mapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The nesting of the nodes of a graph and of the graphs that its folder nodes hold. A group node
 * has members in its own graph and shows them inside; a folder node holds an inner graph and hides
 * it. Opening a folder makes it a group of the nodes of its inner graph, which move into the
 * folder's graph; closing a group moves its members into a new inner graph. An edge between a
 * member and a node outside then ends at the folder, and the manager keeps the ends it stands for.
 * <p>
 * A mirror tree, with a node for the root graph and one for every node, each linked to its
 * parent's by an edge from it, follows the nesting; the tree models hear of each change as a
 * {@link ModelChange}. The graphs tell the manager of their changes through the listeners it gives
 * them (inner graphs get them from the root graph by the {@link HierarchyGraphFactory}).
 */
public class HierarchyManager {
    /**
     * Nothing sets it, so it stays false; the loops and branches that read it work as meant only
     * while it is false.
     */
    public static boolean DEBUG;

    private final Graph2D root;
    private final GraphFactory factory = new HierarchyGraphFactory();
    /**
     * Member to its group node, both in one graph; a node without an entry is a top node of its
     * graph.
     */
    private final Map parents = new HashMap();
    /**
     * openFolder, closeFolder, restoreState and restoreGroup each drop the node from this set or
     * from innerGraphs as they add it to the other.
     */
    private final Set groups = new HashSet();
    /**
     * Folder node to its inner graph, and inner graph to its folder node.
     */
    private final Map innerGraphs = new HashMap();
    /**
     * Kept in step with innerGraphs; every change below updates both maps together.
     */
    private final Map folders = new HashMap();
    /**
     * Edge that ends at a folder for a node inside to the ends it stands for, {source, target}.
     */
    private final Map interEdges = new HashMap();
    private final Tree tree = new Tree();
    /**
     * The mirror of the root graph; mirrorOf(null) returns it.
     */
    private final Node rootMirror = tree.newNode();
    /**
     * Node to its mirror node in the tree.
     */
    private final Map mirrors = new HashMap();
    /**
     * A graph to the mirror of the node that holds its top nodes.
     */
    private final Mapper graphMirrors = new Mapper() {
        public Object get(Object graph) {
            return mirrorOf(HierarchyManager.this, nodeFor((Graph) graph));
        }
    };
    /**
     * The tree models that hear of the changes.
     */
    final List changeListeners = new ArrayList();
    final Comparator order = new NodeOrderComparator(this);
    /**
     * Raised by refresh; walks compare it with the value they began with.
     */
    private int modCount;

    /**
     * Manages the nesting of the graph, which hands the manager out as its group manager.
     */
    public HierarchyManager(Graph2D root) {
        this.root = root;
        // From here on the graph hands out this manager, which managerOf relies on.
        root.setGroupManager(this);
        root.addGraphListener(new StructureChangeListener(this));
        root.addGraphListener(new RefreshOnEventListener(this));
        root.addEdgeObject(new NodeRealizerListener());
    }

    /**
     * The manager of the graph, or null.
     */
    public static HierarchyManager managerOf(Graph graph) {
        // A graph that is not a Graph2D has no manager.
        return graph instanceof Graph2D ? ((Graph2D) graph).getGroupManager() : null;
    }

    /**
     * Walks over the tree that began before now fail.
     */
    static void refresh(HierarchyManager manager) {
        manager.modCount++;
    }

    static int getModCount(HierarchyManager manager) {
        return manager.modCount;
    }

    static Map mirrors(HierarchyManager manager) {
        return manager.mirrors;
    }

    static Tree mirrorTree(HierarchyManager manager) {
        return manager.tree;
    }

    static Mapper graphMirrors(HierarchyManager manager) {
        return manager.graphMirrors;
    }

    static Level levelOf(HierarchyManager manager, Graph graph) {
        return manager.new Level(graph);
    }

    /**
     * The mirror of the node; that of the root graph for null.
     */
    static Node mirrorOf(HierarchyManager manager, Node v) {
        // A node without a mirror gives null.
        return v == null ? manager.rootMirror : (Node) manager.mirrors.get(v);
    }

    /**
     * The nodes of the layer that have a mirror.
     */
    static Layer mirroredNodes(HierarchyManager manager, Layer nodes) {
        Layer mapped = new Layer();
        for (NodeCursor nc = nodes.cursor(); nc.ok(); nc.next()) {
            if (manager.mirrors.containsKey(nc.node())) {
                mapped.add(nc.node());
            }
        }
        return mapped;
    }

    /**
     * Links the mirror node to a new parent, through its old link if it has one. Collapsed or
     * not, the node's own mirror subtree goes along; the walks skip collapsed content themselves.
     */
    static void reattachEdge(HierarchyManager manager, Node w, Node parent, Edge link,
            boolean collapsed) {
        if (link == null) {
            // Callers pass the mirror's first out edge, so a mirror that is already linked is
            // re-pointed rather than given a second edge.
            manager.tree.placeNode(w, parent);
        } else {
            manager.tree.setEndpoints(link, w, parent);
        }
    }

    /**
     * The node a mirror node stands for, null for the root graph's.
     */
    static Node originalOf(HierarchyManager manager, Node w) {
        return (Node) manager.tree.get(w);
    }

    /**
     * The inner graph of the folder, the root graph for null.
     */
    static Graph innerGraphOf(HierarchyManager manager, Node v) {
        return v == null ? manager.root : manager.getInnerGraph(v);
    }

    public Graph getRootGraph() {
        return root;
    }

    /**
     * Whether the graph is the root graph or the inner graph of a folder.
     */
    public boolean isManaged(Graph graph) {
        return graph == root || folders.containsKey(graph);
    }

    public boolean isGroupNode(Node v) {
        return groups.contains(v);
    }

    public boolean isFolder(Node v) {
        return innerGraphs.containsKey(v);
    }

    /**
     * A folder's content is hidden: walks of the tree do not enter it.
     */
    public boolean isCollapsed(Node v) {
        return isFolder(v);
    }

    /**
     * The folder whose inner graph it is, null for the root graph.
     */
    public Node nodeFor(Graph graph) {
        return (Node) folders.get(graph);
    }

    /**
     * The inner graph of the folder, else null.
     */
    public Graph getInnerGraph(Node v) {
        return (Graph) innerGraphs.get(v);
    }

    /**
     * The group of the node, else the folder of its graph; null for a top node of the root graph.
     */
    public Node parentOf(Node v) {
        Node group = (Node) parents.get(v);
        // A top node of an inner graph has the folder as parent, so the parent can lie in another
        // graph.
        return group != null ? group : nodeFor(v.getGraph());
    }

    /**
     * The members of a group, the top nodes of a folder's inner graph, or for null the top nodes of
     * the root graph.
     */
    public NodeCursor childrenOf(Node v) {
        // A group's members lie in its own graph, a folder's children among the top nodes of its
        // inner graph. Each call scans the whole graph.
        Graph graph = v == null ? root : isFolder(v) ? getInnerGraph(v) : v.getGraph();
        NodeList children = new NodeList();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // Identity test: with v null this keeps the top nodes of the root graph, whose
            // parentOf is null.
            if (parentOf(nc.node()) == v) {
                children.add(nc.node());
            }
        }
        return children.cursor();
    }

    /**
     * Whether the node is a folder whose inner graph has nodes.
     */
    public boolean hasChildren(Node v) {
        // A group with members still gives false; only folders count.
        Graph inner = getInnerGraph(v);
        return inner != null && !inner.isEmpty();
    }

    /**
     * Whether v is the ancestor or lies below it; every node lies below null, the root.
     */
    public boolean isDescendant(Node v, Node ancestor) {
        // isDescendant(v, v) is true.
        while (v != null && v != ancestor) {
            v = parentOf(v);
        }
        return v == ancestor;
    }

    /**
     * The innermost graph that holds both graphs, itself or in its folders.
     */
    public Graph commonGraph(Graph a, Graph b) {
        // Climbs from a through its folders; it ends at the root graph at the latest, whose folder
        // is null and lies above every node.
        while (!isDescendant(nodeFor(b), nodeFor(a))) {
            a = nodeFor(a).getGraph();
        }
        return a;
    }

    /**
     * The path of the tree from the root graph to the node's parent; for a graph, to its folder.
     */
    public Object[] getPath(Object x) {
        if (x instanceof Graph) {
            return getPath((Graph) x, true);
        }
        // For a node the path ends at its parent, not at the node.
        return path(parentOf((Node) x));
    }

    /**
     * The path to the folder of the graph, or to the folder's parent if not inclusive.
     */
    public Object[] getPath(Graph graph, boolean inclusive) {
        Node folder = nodeFor(graph);
        // For the root graph the folder is null, so the path holds only the root graph.
        return path(inclusive || folder == null ? folder : parentOf(folder));
    }

    private Object[] path(Node v) {
        LinkedList path = new LinkedList();
        for (; v != null; v = parentOf(v)) {
            // A node in group g inside folder f gives [root, f, g].
            path.addFirst(v);
        }
        path.addFirst(root);
        return path.toArray();
    }

    public void fireModelChange(ModelChange change) {
        for (int i = 0; i < changeListeners.size(); i++) {
            ((ModelChangeListener) changeListeners.get(i)).processUpdate(change);
        }
    }

    /**
     * Applies the action to the root graph and to every inner graph.
     */
    void applyToGraphs(GraphAction action) {
        action.applyTo(root);
        // The inner graphs come in HashMap order, which is not fixed.
        for (Iterator i = folders.keySet().iterator(); i.hasNext();) {
            action.applyTo((Graph) i.next());
        }
    }

    /**
     * Makes the nodes members of the parent if it is a group of their graph, else top nodes of
     * their graph; the tree models hear of each move.
     */
    void attach(Layer nodes, Node parent) {
        for (NodeCursor nc = nodes.cursor(); nc.ok(); nc.next()) {
            Node v = nc.node();
            // Each node gets a type-1 change before its parent changes and a type-0 change after,
            // so listeners see its old and its new place.
            fireModelChange(new ModelChange(this, (byte) 1, v.getGraph(), v));
            // A group in another graph, a folder, a plain node or null all make the node a top
            // node of its graph.
            if (isGroupNode(parent) && parent.getGraph() == v.getGraph()) {
                parents.put(v, parent);
            } else {
                parents.remove(v);
            }
            // The mirror must follow the new parent before the second change is fired.
            place(v);
            fireModelChange(new ModelChange(this, (byte) 0, v.getGraph(), v));
        }
    }

    /**
     * Links the node's mirror to its parent's.
     */
    private void place(Node v) {
        Node w = mirrorOf(this, v);
        reattachEdge(this, w, mirrorOf(this, parentOf(v)), w.firstOutEdge(), isCollapsed(v));
    }

    /**
     * Removes the nodes from their graph; a group among them takes its members along.
     */
    void removeNodes(Layer nodes) {
        for (NodeCursor nc = nodes.cursor(); nc.ok(); nc.next()) {
            nc.node().getGraph().removeNode(nc.node());
        }
    }

    void detachGroup(Node v) {
        // Only drops the group flag; the members keep their entries in parents.
        groups.remove(v);
    }

    public void setParent(Node child, Node parent) {
        attach(new Layer(child), parent);
    }

    public void convertToGroup(Node v) {
        groups.add(v);
        changed(v);
    }

    private void changed(Node v) {
        fireModelChange(new ModelChange(this, (byte) 2, v.getGraph(), v));
    }

    /**
     * Whether each node is a group node.
     */
    public DataProvider getGroupFlags() {
        return new Mapper() {
            public Object get(Object v) {
                return Boolean.valueOf(isGroupNode((Node) v));
            }
        };
    }

    /**
     * The id of each node, the node itself, as {@link #getParentIds()} gives it for its members.
     */
    public DataProvider getNodeIds() {
        return new Mapper() {
            public Object get(Object v) {
                return v;
            }
        };
    }

    public DataProvider getParentIds() {
        return new ParentNodeMap(this);
    }

    /**
     * The state of a folder: its inner graph.
     */
    public Graph saveState(Node folder) {
        // Returns the inner graph itself, so later changes to it show in the saved state.
        return getInnerGraph(folder);
    }

    /**
     * Makes the node a folder again, holding the inner graph it had.
     */
    public void restoreState(Node v, Graph inner) {
        groups.remove(v);
        // Both maps are set together; isFolder reads one and nodeFor the other.
        innerGraphs.put(v, inner);
        folders.put(inner, v);
        changed(v);
    }

    /**
     * Makes the node a plain node.
     */
    public void makePlainNode(Node v) {
        groups.remove(v);
        // The inner graph removed from innerGraphs is the key dropped from folders, keeping both
        // maps in step.
        folders.remove(innerGraphs.remove(v));
        changed(v);
    }

    /**
     * Makes the node a group node again.
     */
    public void restoreGroup(Node v) {
        folders.remove(innerGraphs.remove(v));
        convertToGroup(v);
    }

    /**
     * The source that an edge ending at a folder stands for, else null.
     */
    public Node interEdgeSource(Edge e) {
        Node[] ends = (Node[]) interEdges.get(e);
        return ends == null ? null : ends[0];
    }

    /**
     * The target that an edge ending at a folder stands for, else null.
     */
    public Node interEdgeTarget(Edge e) {
        Node[] ends = (Node[]) interEdges.get(e);
        return ends == null ? null : ends[1];
    }

    /**
     * The edge stands for nothing but itself.
     */
    public void removeInterEdge(Edge e) {
        interEdges.remove(e);
    }

    /**
     * The edge stands for an edge between the nodes.
     */
    public void setInterEdge(Edge e, Node source, Node target) {
        // Replaces any ends recorded before.
        interEdges.put(e, new Node[] {source, target});
    }

    /**
     * Opens the folder: it becomes a group whose members are the nodes of its inner graph, which
     * move into the folder's graph; the edges that ended at the folder for them end at them again
     * (at the folder inside that holds them, if they lie deeper).
     */
    public void openFolder(Node folder) {
        Graph2D graph = (Graph2D) folder.getGraph();
        Graph inner = getInnerGraph(folder);
        // Every change below is made inside one update of the folder's graph.
        graph.beginUpdate();
        // Runs while the node is still a folder, so childrenOf reads the inner graph; move puts
        // nesting back only from entries in parents, so these top nodes keep the folder as their
        // group.
        for (NodeCursor nc = childrenOf(folder); nc.ok(); nc.next()) {
            parents.put(nc.node(), folder);
        }
        // Collected before the maps change, parents first, as move needs.
        Layer content = content(folder);
        folders.remove(innerGraphs.remove(folder));
        groups.add(folder);
        move(content, (Graph2D) inner, graph);
        // Iterates over a copy of the keys because entries are removed inside the loop.
        for (Iterator i = new ArrayList(interEdges.keySet()).iterator(); i.hasNext();) {
            Edge e = (Edge) i.next();
            Node[] ends = (Node[]) interEdges.get(e);
            // Only edges of the folder's graph that end at the folder are re-pointed.
            if (e.getGraph() == graph && (e.source() == folder || e.target() == folder)) {
                // An end lying deeper is stood for by the node of this graph that holds it, such
                // as a folder nested in the opened one.
                Node source = visible(ends[0], graph);
                Node target = visible(ends[1], graph);
                graph.setEndpoints(e, source, target);
                // The record stays while an end is still hidden in a nested folder, so a later
                // opening can restore it.
                if (source == ends[0] && target == ends[1]) {
                    interEdges.remove(e);
                }
            }
        }
        expand(folder, true);
        graph.endUpdate();
    }

    /**
     * Closes the group into a folder: its members, with the nodes nested in them, move into a new
     * inner graph. An edge between one of them and a node outside ends at the folder instead.
     */
    public void closeFolder(Node group) {
        Graph2D graph = (Graph2D) group.getGraph();
        graph.beginUpdate();
        Layer content = content(group);
        // A set for the membership test on each edge end.
        Set moved = new HashSet(content);
        for (NodeCursor nc = content.cursor(); nc.ok(); nc.next()) {
            for (EdgeCursor ec = nc.node().edges(); ec.ok(); ec.next()) {
                Edge e = ec.edge();
                if (!moved.contains(e.source()) || !moved.contains(e.target())) {
                    if (!interEdges.containsKey(e)) {
                        // Only the first closing records the ends, so a closing further out keeps
                        // the deepest ends and opening step by step can restore them.
                        interEdges.put(e, new Node[] {e.source(), e.target()});
                    }
                    // An edge from member m to outside node x becomes one from the group to x; its
                    // record keeps {m, x}.
                    graph.setEndpoints(e, moved.contains(e.source()) ? group : e.source(),
                            moved.contains(e.target()) ? group : e.target());
                }
            }
        }
        // The factory gives the inner graph the root graph's listeners.
        Graph2D inner = (Graph2D) factory.createInnerGraph(graph);
        inner.setGroupManager(this);
        // The node becomes a folder before the move, so childrenOf below reads the inner graph.
        innerGraphs.put(group, inner);
        folders.put(inner, group);
        groups.remove(group);
        move(content, graph, inner);
        // The inner graph does not report its new top nodes itself, so this event tells its
        // listeners.
        fire(inner, 11, new Layer(childrenOf(group)));
        expand(group, false);
        graph.endUpdate();
    }

    /**
     * The nodes nested in the node within its graph, or within its inner graph if it is a folder,
     * parents before their members.
     */
    private Layer content(Node v) {
        Layer nodes = new Layer();
        NodeVisitor collector = new NodeCollector(this, nodes);
        for (Iterator i = new SubtreeIterator(this, mirrorOf(this, v)); i.hasNext();) {
            collector.visitNode((Node) i.next());
        }
        return nodes;
    }

    /**
     * Moves the nodes (parents before their members), with their realizers and the edges among
     * them, into another graph. Their removal drops the nesting of the nodes, which is then put
     * back as far as it lies within the new graph.
     */
    private void move(Layer nodes, Graph2D from, Graph2D to) {
        // Copies, since removing the nodes clears their entries in parents and groups.
        Map nesting = new HashMap(parents);
        Set wereGroups = new HashSet(groups);
        Map realizers = new HashMap();
        EdgeList edges = new EdgeList();
        NodeCursor nc = nodes.cursor();
        for (; nc.ok(); nc.next()) {
            realizers.put(nc.node(), from.getNodeRealizer(nc.node()));
            // Out edges only, so each edge among the nodes is collected once.
            for (EdgeCursor ec = nc.node().outEdges(); ec.ok(); ec.next()) {
                edges.add(ec.edge());
                realizers.put(ec.edge(), from.getEdgeRealizer(ec.edge()));
            }
        }
        // Removed last to first, so members go before their parents.
        for (nc.toLast(); nc.ok(); nc.prev()) {
            from.removeNode(nc.node());
        }
        // Reinserted parents first, each with the realizer it had.
        for (nc.toFirst(); nc.ok(); nc.next()) {
            to.reInsertNode(nc.node(), (Item) realizers.get(nc.node()));
        }
        // Edges come after all nodes, so both ends exist in the target graph.
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            to.reInsertEdge(ec.edge(), (EdgeView) realizers.get(ec.edge()));
        }
        for (nc.toFirst(); nc.ok(); nc.next()) {
            Node v = nc.node();
            Node group = (Node) nesting.get(v);
            // Nesting is kept only where the group lies in the target graph, having moved too or
            // being there already.
            if (group != null && group.getGraph() == to) {
                parents.put(v, group);
            }
            if (wereGroups.contains(v)) {
                groups.add(v);
            }
            // place needs the restored parent, so it runs after parents is set.
            place(v);
        }
    }

    /**
     * The node itself if it lies in the graph, else the node of the graph that holds it.
     */
    private Node visible(Node v, Graph graph) {
        // v must lie in the graph or below one of its nodes; otherwise the walk climbs past the
        // root and fails.
        while (v.getGraph() != graph) {
            v = parentOf(v);
        }
        return v;
    }

    /**
     * Tells the node's realizer whether it shows its members.
     */
    private static void expand(Node v, boolean expanded) {
        Item r = ((Graph2D) v.getGraph()).getNodeRealizer(v);
        // A realizer may be its own NodeInfo; otherwise its node info is asked, and a null one is
        // skipped.
        NodeInfo info = r instanceof NodeInfo ? (NodeInfo) r : r.getNodeInfo();
        if (info != null) {
            info.setExpanded(expanded);
        }
    }

    /**
     * Tells the graph's listeners of a change that the graph itself does not report: type 11,
     * the nodes of the layer became top nodes of the graph.
     */
    private static void fire(Graph graph, int type, Object payload) {
        GraphEvent e = new GraphEvent(graph, type, payload);
        for (Iterator i = graph.listeners(); i.hasNext();) {
            ((GraphListener) i.next()).onGraphEvent(e);
        }
    }

    /**
     * The top level of one graph of the hierarchy.
     */
    final class Level {
        private final Graph graph;

        Level(Graph graph) {
            this.graph = graph;
        }

        /**
         * Makes the node a top node of the graph: it leaves its group.
         */
        void addChild(Node v) {
            // Only the group entry goes; the node stays in its graph.
            parents.remove(v);
            Node w = mirrorOf(HierarchyManager.this, v);
            // Gives the mirror of the graph's folder, or the root mirror for the root graph.
            Node top = (Node) graphMirrors.get(graph);
            reattachEdge(HierarchyManager.this, w, top, w.firstOutEdge(), isCollapsed(v));
        }
    }

    /**
     * The mirror tree.
     */
    static final class Tree extends Graph {
        private final NodeMap originals = createNodeMap();

        Node newNode() {
            return createNode();
        }

        /**
         * Links the mirror node to its parent's.
         */
        void placeNode(Node w, Node parent) {
            // The edge runs from the mirror to its parent's, so the first out edge is the link.
            createEdge(w, parent);
        }

        void putMapping(Node w, Node v) {
            originals.set(w, v);
        }

        /**
         * The node that the mirror node stands for, null for the root graph's.
         */
        Object get(Object w) {
            return originals.get(w);
        }
    }
}
