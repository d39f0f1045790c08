package app.hierarchy.tree;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * Walks the hierarchy graph below a root node. Collapsed nodes are returned,
 * but the nodes below them are not visited.
 */
final class SubtreeIterator extends NodeIterator
{
    private final HierarchyManager manager;

    SubtreeIterator(HierarchyManager theManager, Node root)
    {
        super(theManager, root);
        manager = theManager;
        current = startAt(root);
    }

    /**
     * The walk follows in edges: startAt takes a node's first in edge, and advanceFrom takes the
     * next in edge.
     */
    Edge startAt(Node root)
    {
        return root.firstInEdge();
    }

    Edge advanceFrom(Edge start)
    {
        return start.nextInEdge();
    }

    void computeNext()
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        Edge edge = current;
        while (current == null) {
            edge = cursor;
            if (DEBUG)
                break;
            // Getting back to the root ends the walk with node set to null.
            if (cursor == root) {
                node = null;
                available = false;
                return;
            }
            // Climbs one level. The saved edge's next sibling becomes current, and the parent's
            // own out edge is saved for the next climb.
            current = cursor;
            cursor = current.target().firstOutEdge();
            current = advanceFrom(current);
            edge = current;
        }

        Node mirror = edge.source();
        // Each mirror node is linked to its parent's by an edge from it, so the edge's source is
        // the child; the mirror tree turns it back into the node that is returned.
        node = (Node) HierarchyManager.mirrorTree(manager).get(mirror);
        available = true;

        // The walk descends only into nodes that have edges and are not collapsed. cursor keeps
        // the edge to resume from.
        if ((mirror.degree() > 0) && (!manager.isCollapsed(node))) {
            cursor = current;
            current = startAt(mirror);
            if (!DEBUG)
                return;
        }
        // No descent happens here, so the walk moves on to the next sibling edge. If that edge is
        // null, the next call climbs.
        current = advanceFrom(current);
    }
}
