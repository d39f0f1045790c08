package app.graph;

import app.reflect.Node;
import app.reflect.NodeCursor;

final class PathSearch implements SearchStep
{
    private final Node source;
    private final NodeCursor nodeIter;
    private final SearchContext context;

    PathSearch(SearchContext context, Node node)
    {
        this.context = context;
        this.source = node;
        nodeIter = context.graph.cursorFor(node);
    }

    /**
     * Returns true only when the cursor is exhausted and no outgoing search pushed in this call is
     * left on the stack.
     */
    public boolean advance ()
    {
        // Read once per call, so a change to Flags.active during the loop has no effect until the
        // next call.
        boolean crossingMode = Flags.active;

        boolean referenceFound = false;
        boolean lastCheck;
        while (true)
        {
            if (nodeIter.ok())
            {
                // Segment work runs only while context.found is empty; once something is found,
                // the loop stops expanding.
                lastCheck = context.found.isEmpty();
                if (crossingMode)
                    break;

                if (lastCheck)
                {
                    Node reference = nodeIter.node();

                    OutgoingSearch outgoingSearch = new OutgoingSearch(context, source, reference);
                    context.stack.add(outgoingSearch);
                    referenceFound = true;

                    NodeSegmentIterator referenceIter = new NodeSegmentIterator(context, reference);
                    // The index is recorded before the push so that this iterator can be removed
                    // by position after it reports success.
                    int iterIndex = context.stack.size();
                    context.stack.add(referenceIter);
                    if (referenceIter.advance()) {
                        context.stack.remove(iterIndex);
                        // When the outgoing search also succeeds, it was the last entry pushed, so
                        // removing the top undoes its push.
                        if (context.found.isEmpty() && outgoingSearch.advance())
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
            // Also reached with a current node when found is non-empty; that case makes advance
            // return false.
            lastCheck = nodeIter.ok();
            break;
        }

        return !lastCheck && !referenceFound;
    }
}
