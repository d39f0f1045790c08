package app.graph;

import app.reflect.Node;
import app.reflect.NodeList;

import java.util.ArrayList;

/**
 * Searches a member of a group when it is a group itself: its own members in turn, their edges to
 * nodes walked before and then what is nested in them ({@link MemberIterator}). Any other
 * node has nothing to search.
 */
final class GroupEdgeIterator implements SearchStep {
    private final GroupTraversal context;
    private final Node node;
    private SearchStep members;

    GroupEdgeIterator(GroupTraversal context, Node node) {
        this.context = context;
        this.node = node;
    }

    public boolean advance() {
        if (!context.manager.isGroupNode(node)) {
            // Returning true means this step is done, so a node that is not a group ends at once.
            return true;
        }
        if (members == null) {
            // The members are copied into a list the first time the step runs. Later hierarchy
            // changes do not alter this walk.
            members = new MemberIterator(context, new ArrayList(new NodeList(context.manager.childrenOf(node))));
        }
        return members.advance();
    }
}
