package app.graph;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

final class NodeEdgeIterator2 implements SearchStep
{
    private final Node source;
    private final EdgeCursor cursor;
    private final GroupTraversal outer;

    NodeEdgeIterator2(final GroupTraversal outer, final Node source, final Node edge)
    {
        this.outer = outer;
        this.source = source;
        // Walks the out-edges of the node passed as edge.
        cursor = edge.outEdges();
    }

    public boolean advance()
    {
        while (cursor.ok() && outer.queue.isEmpty())
        {
            final Edge connector = cursor.edge();
            final Node target = outer.graph.parentOf(connector.target());
            // Targets are compared by hierarchy parent. Self-loops, edges back to source, and
            // parents that are neither the scope node nor visited are skipped.
            if (!connector.isLoop() && (target == GroupTraversal.getScope(outer) || outer.visited.get(target.index())) && target != source)
            {
                outer.addEdge(connector);
            }
            cursor.next();
        }

        return !cursor.ok();
    }

}
