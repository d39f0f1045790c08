package app.graph;

import app.reflect.Node2;

import java.util.Iterator;

/**
 * Walks the graph's nodes in scope, marking and visiting each; a group node starts a path search
 * pushed onto the owner's searchStack.
 */
final class NodeIterator implements IterationStep {
    private final Iterator iterator;
    private final GroupTraversal owner;

    NodeIterator(GroupTraversal h) {
        this.owner = h;
        this.iterator = h.graph.nodeIterator(GroupTraversal.getScope(h));
    }

    public boolean hasMore() {
        final boolean flag = Item.branchFlag;
        
        boolean more;
        boolean searching = false;
        
        while (true) {
            if (this.iterator.hasNext()) {
                // New nodes are taken only while the owner's pending collection is empty.
                more = this.owner.pending.isEmpty();
                if (flag)
                    break;
                
                if (more) {
                    Node2 node = (Node2) this.iterator.next();
                    this.owner.visited.set(node.index());
                    this.owner.visit(node);
                    
                    if (!this.owner.graph.isGroupNode(node))
                        continue;
                    
                    PathSearch pathsearch = new PathSearch(this.owner, node);
                    int i = this.owner.searchStack.size();
                    this.owner.searchStack.add(pathsearch);
                    
                    searching = true;
                    
                    // When start returns true, the search is removed at the index it was pushed
                    // to; otherwise it stays on the stack and searching stays true.
                    if (!pathsearch.start())
                        continue;
                    
                    this.owner.searchStack.remove(i);
                    searching = false;
                    
                    if (!flag)
                        continue;
                }
            }
            more = this.iterator.hasNext();
            break;
        }
        
        // True only when the node iterator is exhausted and the latest group search of this call
        // did not stay open.
        return !more && !searching;
    }
}
