package app.graph;

import java.util.ArrayList;

import app.reflect.Node;

final class MemberIterator implements SearchStep
{
    private final ArrayList members;
    private int index;
    private final GroupTraversal outer;

    MemberIterator(final GroupTraversal outer, final ArrayList members)
    {
        this.outer = outer;
        this.members = members;
    }

    public boolean advance()
    {
        int size = members.size();
        boolean hasNext = false;


        // The index survives between calls, so work resumes at the next member. It stops as soon as
        // results exist.
        while (index < size && outer.queue.isEmpty())
        {
            final Node member = (Node)members.get(index);
            final NodeEdgeIterator nodeIterator = new NodeEdgeIterator(outer,member);
            outer.stack.add(nodeIterator);

            hasNext = true;

            final GroupEdgeIterator groupIterator = new GroupEdgeIterator(outer,member);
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
        // True only when every member has been taken and the last one processed left no step behind.
        return index > (size-1) && !hasNext;
    }

}
