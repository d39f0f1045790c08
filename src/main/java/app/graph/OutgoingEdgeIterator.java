package app.graph;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

/**
 * One step of a group traversal over the out-edges of a node, with each target taken by its
 * hierarchy parent.
 */
final class OutgoingEdgeIterator implements SearchStep
{
    private final Node source;
    private final EdgeCursor cursor;
    private final GroupTraversal outer;

    OutgoingEdgeIterator(final GroupTraversal outer, final Node source, final Node node)
    {
        this.outer = outer;
        this.source = source;
        // Walks the out-edges of node.
        cursor = node.outEdges();
    }

    public boolean advance()
    {
        // Stops as soon as outer's queue holds something, leaving the cursor on the next
        // unexamined edge for the following call.
        while (cursor.ok() && outer.queue.isEmpty())
        {
            final Edge connector = cursor.edge();
            final Node target = outer.manager.parentOf(connector.target());
            // Targets are compared by hierarchy parent. Self-loops, edges back to source, and
            // parents that are neither the scope node nor visited are skipped.
            if (!connector.isLoop() && (target == GroupTraversal.getScope(outer) || outer.visited.get(target.index())) && target != source)
            {
                outer.addEdge(connector);
            }
            cursor.next();
        }

        // True only once every out-edge has been examined.
        return !cursor.ok();
    }

}
