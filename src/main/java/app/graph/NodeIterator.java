package app.graph;

import app.reflect.Node;
import app.reflect.NodeList;

import java.util.Iterator;

/**
 * Walks the graph's nodes in scope, marking and visiting each; a group node starts a path search
 * pushed onto the owner's stack.
 */
final class NodeIterator implements SearchStep {
    private final Iterator iterator;
    private final GroupTraversal owner;

    NodeIterator(GroupTraversal owner) {
        this.owner = owner;
        this.iterator = new NodeList(owner.manager.childrenOf(GroupTraversal.getScope(owner))).iterator();
    }

    public boolean advance() {
        final boolean flag = Item.branchFlag;
        
        boolean more;
        boolean searching = false;
        
        while (true) {
            if (this.iterator.hasNext()) {
                // New nodes are taken only while the owner's queue is empty.
                more = this.owner.queue.isEmpty();
                if (flag)
                    break;
                
                if (more) {
                    Node node = (Node) this.iterator.next();
                    this.owner.visited.set(node.index());
                    this.owner.visit(node);
                    
                    if (!this.owner.manager.isGroupNode(node))
                        continue;
                    
                    PathSearch search = new PathSearch(this.owner, node);
                    int i = this.owner.stack.size();
                    this.owner.stack.add(search);
                    
                    searching = true;
                    
                    // When advance returns true, the search is removed at the index it was pushed
                    // to; otherwise it stays on the stack and searching stays true.
                    if (!search.advance())
                        continue;
                    
                    this.owner.stack.remove(i);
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
