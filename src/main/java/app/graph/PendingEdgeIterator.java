package app.graph;

import java.util.ArrayList;

import app.reflect.Node;

final class PendingEdgeIterator implements SearchStep
{
    private final ArrayList edges;
    private int index;
    private final GroupTraversal outer;

    PendingEdgeIterator(final GroupTraversal outer, final ArrayList edges)
    {
        this.outer = outer;
        this.edges = edges;
    }

    public boolean advance()
    {
        int size = edges.size();
        boolean hasNext = false;


        // The index survives between calls, so work resumes at the next edge. It stops as soon as
        // results exist.
        while (index < size && outer.queue.isEmpty())
        {
            final Node edge = (Node)edges.get(index);
            final NodeEdgeIterator nodeIterator = new NodeEdgeIterator(outer,edge);
            outer.stack.add(nodeIterator);

            hasNext = true;

            final GroupEdgeIterator groupIterator = new GroupEdgeIterator(outer,edge);
            final int selfIndex = outer.stack.size();
            outer.stack.add(groupIterator);
            // drop finished steps again
            if (groupIterator.advance())
            {
                // A step that finishes at once is removed. The node step is then last, and it is
                // removed too if it also finishes.
                outer.stack.remove(selfIndex);
                if (outer.queue.isEmpty() && nodeIterator.advance())
                {
                    outer.stack.remove(outer.stack.size()-1);
                    hasNext = false;
                }
            }
            index++;
        }
        // True only when every edge has been taken and the last one processed left no step behind.
        return index > (size-1) && !hasNext;
    }

}
