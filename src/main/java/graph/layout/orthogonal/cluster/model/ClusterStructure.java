package graph.layout.orthogonal.cluster.model;

import app.geom.Rect;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.ListCell;
import app.reflect.Node;
import app.reflect.NodeList;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeNode;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The groups of a graph as an orthogonal layout sees them. Each group node with members is split:
 * a border takes its place, a cycle of border edges running clockwise around the group's box
 * through a node at each corner and one where each edge that crosses the box meets it, and the
 * crossing edge is split there. The first split of an edge gives its two split parts; a part that
 * is split again becomes the master of the path of its pieces. Border nodes, border edges and
 * pieces stay in the graph until dispose. The maps are keyed by the elements themselves, so
 * they still hold while a split graph has taken elements out.
 */
public class ClusterStructure {
    private final LayoutGraph graph;
    private final ClusterTree tree;
    ClusterPreparation context;
    // group -> edges that cross its border, then the pieces that leave it
    private final HashMap connecting = new HashMap();
    /**
     * group -> its border edges, in clockwise order
     */
    private final HashMap borders = new HashMap();
    // border node -> its group, in the order made
    private final LinkedHashMap owners = new LinkedHashMap();
    // border edge -> its group
    private final HashMap borderGroups = new HashMap();
    /**
     * original edge -> its two split parts
     */
    private final HashMap parts = new HashMap();
    /**
     * part or piece -> its original edge
     */
    private final HashMap originals = new HashMap();
    /**
     * piece -> the part whose path it belongs to
     */
    private final HashMap masters = new HashMap();
    /**
     * master part -> its pieces, in order from source
     */
    private final HashMap paths = new HashMap();

    public ClusterStructure(LayoutGraph graph) {
        this.graph = graph;
        this.tree = new ClusterTree(graph);
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    public ClusterTree getTree() {
        return tree;
    }

    public ClusterPreparation getContext() {
        return context;
    }

    /**
     * Gives each group the edges of the context that cross its border. Edges at a group node are
     * not split.
     */
    public void prepare() {
        for (EdgeCursor ec = context.edges.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            if (!isGroupNode(e.source()) && !isGroupNode(e.target())) {
                // Both directions are added, so each group that holds exactly one end gets the
                // edge once.
                addCrossing(e, e.source(), e.target());
                addCrossing(e, e.target(), e.source());
            }
        }
    }

    /**
     * Adds the edge to each group that holds the end v but not the end w.
     */
    private void addCrossing(Edge e, Node v, Node w) {
        // The walk goes from the innermost group outwards. It stops at the first group that also
        // holds w, because every group above that one holds w too.
        for (TreeNode t = tree.getTreeNode(v).getParent(); !t.isRoot(); t = t.getParent()) {
            Node group = ((GroupTreeNode) t).getNode();
            if (isInside(w, group)) {
                return;
            }
            if (connecting.get(group) == null) {
                connecting.put(group, new EdgeList());
            }
            ((EdgeList) connecting.get(group)).add(e);
        }
    }

    /**
     * Splits the group; groups inside it must be split first. Each crossing edge meets the box on
     * the side that faces its outer end, level with its inner end. Returns the border edges.
     */
    public EdgeList splitGroup(Node group) {
        final Rect box = graph.rectOf(group);
        NodeList nodes = new NodeList();
        nodes.add(createBorderNode(group, box.x, box.y));
        nodes.add(createBorderNode(group, box.x + box.width, box.y));
        nodes.add(createBorderNode(group, box.x + box.width, box.y + box.height));
        nodes.add(createBorderNode(group, box.x, box.y + box.height));
        EdgeList crossing = (EdgeList) connecting.get(group);
        // A group that no edge crosses gets only its four corners.
        for (EdgeCursor ec = crossing == null ? new EdgeList().edges() : crossing.edges(); ec.ok(); ec.next()) {
            Edge piece = crossingPiece(ec.edge(), group);
            Node inner = isInside(piece.source(), group) ? piece.source() : piece.target();
            double x = centerX(inner);
            double y = centerY(inner);
            double dx = centerX(piece.opposite(inner)) - x;
            double dy = centerY(piece.opposite(inner)) - y;
            // On a tie the edge meets the left or right side. Example: inner center (10,10) and
            // outer center (50,20) give dx 40 and dy 10, so the edge meets the right side at y 10.
            if (Math.abs(dx) >= Math.abs(dy)) {
                x = dx > 0 ? box.x + box.width : box.x;
            } else {
                y = dy > 0 ? box.y + box.height : box.y;
            }
            Node b = createBorderNode(group, x, y);
            nodes.add(b);
            splitEdge(piece, b);
        }
        // Sorting by clockwise distance from the upper left corner is what makes the border edges
        // run clockwise.
        nodes.sort(new Comparator() {
            public int compare(Object v, Object w) {
                return Double.compare(perimeter(box, (Node) v), perimeter(box, (Node) w));
            }
        });
        EdgeList border = new EdgeList();
        for (ListCell c = nodes.firstCell(); c != null; c = c.next()) {
            // The last node links back to the first, which closes the cycle.
            Node next = (Node) (c.next() == null ? nodes.first() : c.next().getInfo());
            Edge e = graph.createEdge((Node) c.getInfo(), next);
            borderGroups.put(e, group);
            border.add(e);
        }
        borders.put(group, border);
        return border;
    }

    private Node createBorderNode(Node group, double x, double y) {
        Node b = graph.createNode();
        graph.setLocation(b, x, y);
        owners.put(b, group);
        return b;
    }

    /**
     * The distance of a point on the box's border from its upper left corner, clockwise.
     */
    private double perimeter(Rect box, Node v) {
        double x = centerX(v);
        double y = centerY(v);
        double right = box.x + box.width;
        double bottom = box.y + box.height;
        // The top side is tested first, so the upper left corner gives 0 and not the full
        // perimeter. Example: a 100 by 50 box at (0,0) gives 120 for (100,20), 220 for (30,50) and
        // 290 for (0,10).
        if (y == box.y) {
            return x - box.x;
        }
        if (x == right) {
            return box.width + y - box.y;
        }
        if (y == bottom) {
            return box.width + box.height + right - x;
        }
        return 2 * box.width + box.height + bottom - y;
    }

    /**
     * The piece of the edge's route that has one end inside the group.
     */
    private Edge crossingPiece(Edge e, Node group) {
        EdgeList route = new EdgeList();
        EdgeList split = getSplitParts(e);
        // An edge that isn't split stands for itself, and so does a part that isn't split further.
        // The route runs from the source part's pieces to the target part's.
        for (EdgeCursor ec = split == null ? new EdgeList(e).edges() : split.edges(); ec.ok(); ec.next()) {
            EdgeList path = getEdgePath(ec.edge());
            route.addAll(path == null ? new EdgeList(ec.edge()) : path);
        }
        for (EdgeCursor ec = route.edges(); ec.ok(); ec.next()) {
            // Inner groups are split first, so a route may already end at their border nodes.
            // These count as inside their owner group.
            if (isInside(ec.edge().source(), group) != isInside(ec.edge().target(), group)) {
                return ec.edge();
            }
        }
        return null;
    }

    /**
     * Replaces the edge by two pieces that meet at b. An original edge stays in the graph; the
     * split graph takes it out.
     */
    private void splitEdge(Edge x, Node b) {
        Edge first = graph.createEdge(x.source(), b);
        Edge second = graph.createEdge(b, x.target());
        Edge original = getOriginalEdge(x);
        originals.put(first, original);
        originals.put(second, original);
        // On the first split of an original edge, only the two parts are recorded. The original
        // itself stays in the graph.
        if (x == original) {
            EdgeList split = new EdgeList(first);
            split.add(second);
            parts.put(x, split);
            return;
        }
        graph.removeEdge(x);
        Edge master = getMasterEdge(x);
        // A part split for the first time becomes its own master, with a path of itself.
        if (master == null) {
            master = x;
            paths.put(x, new EdgeList(x));
        }
        EdgeList path = getEdgePath(master);
        // The two pieces take x's place in the path, so the path keeps its order from source to
        // target.
        ListCell cell = path.findCell(x);
        path.insertBefore(first, cell);
        path.insertBefore(second, cell);
        path.removeCell(cell);
        masters.put(first, master);
        masters.put(second, master);
    }

    /**
     * After every group is split, the connecting edges of each group become the pieces that leave
     * its border.
     */
    public void complete() {
        // The crossing edges of every split group are dropped here and replaced by the pieces
        // found below.
        for (Iterator it = borders.keySet().iterator(); it.hasNext();) {
            connecting.put(it.next(), new EdgeList());
        }
        // owners keeps the order the border nodes were made, so each group's connecting edges
        // follow that order.
        for (Iterator it = owners.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Node b = (Node) entry.getKey();
            Node group = (Node) entry.getValue();
            for (EdgeCursor ec = b.edges(); ec.ok(); ec.next()) {
                // Border edges and edges to nodes inside the group are skipped, so only pieces
                // that leave the group are counted.
                if (!isHelperEdge(ec.edge()) && !isInside(ec.edge().opposite(b), group)) {
                    getConnectingEdges(group).add(ec.edge());
                }
            }
        }
    }

    /**
     * Whether v lies inside the group; a border node lies inside its own group.
     */
    private boolean isInside(Node v, Node group) {
        Node owner = (Node) owners.get(v);
        // The walk starts at the node's own tree node, so a group lies inside itself.
        for (TreeNode t = tree.getTreeNode(owner != null ? owner : v); !t.isRoot(); t = t.getParent()) {
            if (((GroupTreeNode) t).getNode() == group) {
                return true;
            }
        }
        return false;
    }

    private double centerX(Node v) {
        return graph.getX(v) + graph.getWidth(v) / 2;
    }

    private double centerY(Node v) {
        return graph.getCenterY(v);
    }

    /**
     * The two parts of a split original edge, from its source on, else null.
     */
    public EdgeList getSplitParts(Edge e) {
        return (EdgeList) parts.get(e);
    }

    /**
     * The part whose path the piece belongs to, else null.
     */
    public Edge getMasterEdge(Edge e) {
        return (Edge) masters.get(e);
    }

    /**
     * The pieces a split part was split into, in order, else null.
     */
    public EdgeList getEdgePath(Edge e) {
        return (EdgeList) paths.get(e);
    }

    /**
     * Whether the edge is a border edge, which belongs to no edge's route.
     */
    public boolean isHelperEdge(Edge e) {
        return borderGroups.containsKey(e);
    }

    /**
     * The original edge of a part or piece; any other edge is its own.
     */
    public Edge getOriginalEdge(Edge e) {
        Edge original = (Edge) originals.get(e);
        return original == null ? e : original;
    }

    public boolean isSplitEdge(Edge e) {
        return parts.containsKey(e);
    }

    public EdgeList getBorderEdges(Node v) {
        return (EdgeList) borders.get(v);
    }

    /**
     * Whether the node is a group node with members.
     */
    public boolean isGroupNode(Node v) {
        GroupTreeNode t = tree.getTreeNode(v);
        // A group without members is a leaf and counts as a plain node. A node the tree doesn't
        // know, such as a border node, gives false.
        return t != null && !t.isLeaf();
    }

    /**
     * Whether a border has taken the node's place.
     */
    public boolean isSplitNode(Node v) {
        return borders.containsKey(v);
    }

    public EdgeList getConnectingEdges(Node v) {
        return (EdgeList) connecting.get(v);
    }

    /**
     * Takes the border nodes out of the graph, and with them the border edges and the pieces.
     */
    public void dispose() {
        // The maps are not cleared, so lookups still answer for the elements taken out.
        for (Iterator it = owners.keySet().iterator(); it.hasNext();) {
            graph.removeNode((Node) it.next());
        }
    }
}
