/*
 * One step of a group traversal over an origin node's edges: each advance call feeds visible edges
 * whose source has not been visited into the shared queue of the GroupTraversal.
 */
package app.graph;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

final class PendingNodeIterator implements SearchStep {
   private final EdgeCursor pending;
   private final GroupTraversal state;

   PendingNodeIterator(GroupTraversal state, Node origin) {
      this.state = state;
      this.pending = origin.edges();
      this.pending.toFirst();
   }

   public boolean advance() {
      // Moves edges from the cursor into the queue until the queue holds one or the cursor runs out.
      while(this.pending.ok()) {
         boolean empty = this.state.queue.isEmpty();
         // When Item.ENABLED is set, the call only reports whether the queue is non-empty and
         // consumes no edges.
         if (Item.ENABLED) {
            return !empty;
         }

         if (!empty) {
            break;
         }

         Edge candidate = this.pending.edge();
         // Hidden edges, and edges whose source node was already visited, are skipped.
         if (!candidate.isHidden() && !this.state.visited.get(candidate.source().index())) {
            this.state.addEdge(candidate);
         }

         this.pending.next();
      }

      // Returns true only once the cursor is used up. It returns false when the loop stopped
      // because the queue gained an entry.
      return !this.pending.ok();
   }
}
