package app.layout.grouping;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

import java.util.HashMap;

/**
 * The group tree of a graph, read from the data providers under the {@link GroupKeys}. The root
 * stands for the graph itself and is null: it is the parent of the top-level nodes, and a node
 * whose parent id names no node is top-level.
 */
public class GroupHierarchy {
    private final LayoutGraph graph;
    private final DataProvider groups;
    private final NodeMap parents;

    public GroupHierarchy(LayoutGraph graph) {
        this.graph = graph;
        // May be null; isGroupNode is then false for every node.
        groups = graph.getDataProvider(GroupKeys.GROUP_KEY);
        parents = graph.createNodeMap();
        DataProvider ids = graph.getDataProvider(GroupKeys.NODE_ID_KEY);
        DataProvider parentIds = graph.getDataProvider(GroupKeys.PARENT_ID_KEY);
        // Without ids or parent ids no parent is set for any node.
        if (ids == null || parentIds == null) {
            return;
        }
        HashMap nodeById = new HashMap();
        // Two nodes with the same id: the later one in graph order keeps it.
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            nodeById.put(ids.get(nc.node()), nc.node());
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Object parentId = parentIds.get(nc.node());
            // A null parent id and one that names no node both give null, the root.
            parents.set(nc.node(), parentId == null ? null : nodeById.get(parentId));
        }
    }

    /**
     * Whether the graph has group ids, parent ids and group flags.
     */
    public static boolean isGrouped(LayoutGraph graph) {
        return graph.getDataProvider(GroupKeys.GROUP_KEY) != null
                && graph.getDataProvider(GroupKeys.NODE_ID_KEY) != null
                && graph.getDataProvider(GroupKeys.PARENT_ID_KEY) != null;
    }

    public Node getRoot() {
        return null;
    }

    public Node getParent(Node v) {
        return (Node) parents.get(v);
    }

    public boolean isGroupNode(Node v) {
        return groups != null && groups.getBool(v);
    }

    /**
     * A new list of the nodes whose parent is the given one, in graph order.
     */
    public Layer getChildren(Node group) {
        // Each call scans all nodes; getChildren(null) gives the top-level nodes.
        Layer children = new Layer();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (getParent(nc.node()) == group) {
                children.add(nc.node());
            }
        }
        return children;
    }

    /**
     * The edges from outside the group to a node inside it.
     */
    public EdgeList getIncomingEdges(Node group) {
        return crossingEdges(group, true);
    }

    /**
     * The edges from a node inside the group to one outside it.
     */
    public EdgeList getOutgoingEdges(Node group) {
        return crossingEdges(group, false);
    }

    private EdgeList crossingEdges(Node group, boolean incoming) {
        EdgeList crossing = new EdgeList();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            // The group node itself is not inside itself, so an edge between a group and its child
            // crosses the group's border.
            if (isInside(incoming ? e.target() : e.source(), group)
                    && !isInside(incoming ? e.source() : e.target(), group)) {
                crossing.add(e);
            }
        }
        return crossing;
    }

    /**
     * Whether the group is an ancestor of v.
     */
    private boolean isInside(Node v, Node group) {
        // Walks up the parent chain, which must end in null.
        for (Node p = getParent(v); p != null; p = getParent(p)) {
            if (p == group) {
                return true;
            }
        }
        // Null is the root, the ancestor of every node, so no edge crosses its border.
        return group == null;
    }

    /**
     * Gives back the node map this hierarchy holds in the graph.
     */
    public void dispose() {
        // Call once when done; getParent must not be used afterwards.
        graph.disposeNodeMap(parents);
    }
}
