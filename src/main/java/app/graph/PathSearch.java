package app.graph;

import app.reflect.Node;
import app.reflect.NodeCursor;

final class PathSearch implements SearchStep
{
    private final Node source;
    private final NodeCursor nodeIter;
    private final GroupTraversal context;

    PathSearch(GroupTraversal context, Node node)
    {
        this.context = context;
        this.source = node;
        nodeIter = context.manager.childrenOf(node);
    }

    /**
     * Returns true only when the cursor is exhausted and no outgoing search pushed in this call is
     * left on the stack.
     */
    public boolean advance ()
    {
        // Read once per call, so a change to Item.active during the loop has no effect until the
        // next call.
        boolean crossingMode = Item.active;

        boolean referenceFound = false;
        boolean lastCheck;
        while (true)
        {
            if (nodeIter.ok())
            {
                // Segment work runs only while context.queue is empty; once something is found,
                // the loop stops expanding.
                lastCheck = context.queue.isEmpty();
                if (crossingMode)
                    break;

                if (lastCheck)
                {
                    Node reference = nodeIter.node();

                    OutgoingEdgeIterator outgoingSearch = new OutgoingEdgeIterator(context, source, reference);
                    context.stack.add(outgoingSearch);
                    referenceFound = true;

                    GroupEdgeIterator referenceIter = new GroupEdgeIterator(context, reference);
                    // The index is recorded before the push so that this iterator can be removed
                    // by position after it reports success.
                    int iterIndex = context.stack.size();
                    context.stack.add(referenceIter);
                    if (referenceIter.advance()) {
                        context.stack.remove(iterIndex);
                        // When the outgoing search also succeeds, it was the last entry pushed, so
                        // removing the top undoes its push.
                        if (context.queue.isEmpty() && outgoingSearch.advance())
                        {
                            // drop the outgoing search again
                            context.stack.remove(context.stack.size() - 1);
                            referenceFound = false;
                        }
                    }

                    nodeIter.next();
                    if (!crossingMode)
                        continue;
                }
            }
            // Also reached with a current node when the queue is non-empty; that case makes advance
            // return false.
            lastCheck = nodeIter.ok();
            break;
        }

        return !lastCheck && !referenceFound;
    }
}
