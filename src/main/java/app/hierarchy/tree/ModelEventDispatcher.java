/*
 * Turns hierarchy model changes into Swing TreeModelEvents for the adapter's listeners. Kinds 10
 * and 11 open and close batches. While batchDepth is above zero, events are queued instead of
 * fired. When the outermost batch closes, a lone queued event is replayed as is. Several queued
 * events are folded into one structure-changed event, rooted at the common graph of their nodes or
 * at the root. Insert, remove, change and layer changes take child indices from the adapter and
 * tree paths from its manager, and cached child lists on the adapter are dropped as nodes leave.
 */
package app.hierarchy.tree;

import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class ModelEventDispatcher implements ModelChangeListener {
   private final TreeModelAdapter adapter;

   /**
    * Holds the events queued while a batch is open, each tagged with a kind byte: 1 for insert, 0
    * for remove, 2 for change.
    */
   private List pendingEvents;

   /**
    * Holds the nesting count of open batches; events go straight to listeners only when it is
    * zero, so two nested opens need two closes before anything is delivered.
    */
   private int batchDepth;

   ModelEventDispatcher(TreeModelAdapter treeModel) {
      adapter = treeModel;
      pendingEvents = new ArrayList();
   }

   public void processUpdate(ModelChange change) {
      switch (change.getKind()) {
         // opens a batch
         case 10:
            batchDepth++;
            break;

         // closes a batch; queued events are delivered when the outermost batch ends
         case 11:
            batchDepth--;
            if (batchDepth == 0) {
               // Cached child lists are cleared once the outermost batch ends, before any queued
               // event is delivered.
               adapter.clearChildLists();

               // If there are several hierarchy changes, don't fire all the events individually,
               // just fire one structure change.
               if (pendingEvents.size() > 1) {
                  // Accumulates the graph that encloses every queued node. It ends null only when
                  // every queued element is a Node with no owner graph, and then the root is
                  // refreshed instead.
                  Graph common = null;

                  // Past 500 queued events the owner scan is skipped; for example, 501 queued
                  // insertions become a single structure change at the root.
                  if (pendingEvents.size() > 500) {
                     fireStructureChanged(new TreeModelEvent(this, new Object[]{adapter.getRoot()}));
                  }
                  else {
                     for (int i = 0, count = pendingEvents.size(); i < count; i++) {
                        PendingEvent pending = (PendingEvent) pendingEvents.get(i);
                        Object element = pending.event.getTreePath().getLastPathComponent();
                        if (element instanceof Node) {
                           Graph owner = ((Node) element).getGraph();

                           if (common == null) {
                              common = owner;
                           }
                           else if (owner != null) {
                              // Owners are folded pairwise: with owners A, B and C, common becomes
                              // commonGraph(commonGraph(A, B), C); null owners are skipped.
                              common = adapter.manager.commonGraph(common, owner);
                           }
                        }
                        else {
                           // Any queued element that is not a Node widens the change to the root
                           // graph, so scanning stops.
                           common = adapter.manager.getRootGraph();
                           break;
                        }
                     }

                     if (common != null) {
                        // The path to the common graph becomes the root of the single
                        // structure-changed event.
                        Object[] path = adapter.manager.getPath(common);
                        TreePath treePath = new TreePath(path);
                        fireStructureChanged(new TreeModelEvent(this, treePath));
                     }
                     else {
                        fireStructureChanged(new TreeModelEvent(this, new Object[]{adapter.getRoot()}));
                     }
                  }
               }
               else {
                  // With zero or one queued event nothing is merged; the event, if any, is
                  // replayed to the adapter's listeners.
                  for (int i = 0, count = pendingEvents.size(); i < count; i++) {
                     PendingEvent pending = (PendingEvent) pendingEvents.get(i);
                     pending.dispatch(adapter.listeners);
                  }
               }
               // Emptying the queue lets the next batch start fresh; notifyChanged then runs once
               // for the whole batch.
               pendingEvents.clear();

               adapter.notifyChanged();
            }
            break;

         // node inserted
         case 0: {
            Node node = (Node) change.getSubject();
            Object[] path = adapter.manager.getPath(node);
            int[] indices = new int[1];
            Object[] nodes = new Object[1];

            // Each event carries one child, the node itself, at the index the adapter reports for
            // it under the path from the manager.
            indices[0] = adapter.childIndex(node);
            nodes[0] = node;

            TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);
            if (batchDepth == 0) {
               fireNodesInserted(event);
            }
            else {
               // Queued with kind 1 so the replay treats it as an insertion.
               pendingEvents.add(new PendingEvent(event, (byte) 1));
            }
            break;
         }

         // node removed
         case 1: {
            Node node = (Node) change.getSubject();
            Object[] path = adapter.manager.getPath(node);
            int[] indices = new int[1];
            Object[] nodes = new Object[1];

            nodes[0] = node;
            // The index is computed before the node is dropped from adapter.childLists.
            indices[0] = adapter.removedIndex(node);

            adapter.childLists.remove(node);

            TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);

            if (batchDepth == 0) {
               fireNodesRemoved(event);
            }
            else {
               pendingEvents.add(new PendingEvent(event, (byte) 0));
            }
            break;
         }

         // handled like a node change, but only while the adapter is suspended
         case 4:
            if (!adapter.isSuspended()) {
               break;
            }
            // falls through

         // node changed
         case 2: {
            Node node = (Node) change.getSubject();
            Object[] path = adapter.manager.getPath(node);
            int[] indices = new int[1];
            Object[] nodes = new Object[1];

            // When not suspended the node is just reported as changed in place, and the case ends
            // here.
            if (!adapter.isSuspended()) {
               indices[0] = adapter.changedIndex(node);
               nodes[0] = node;

               TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);

               if (batchDepth == 0) {
                  fireNodesChanged(event);
               }
               else {
                  pendingEvents.add(new PendingEvent(event, (byte) 2));
               }
               break;
            }

            // While suspended the node is re-attached and reported as removed and inserted again.
            adapter.forgetChildren(node);

            // The removal index is taken after the node's cached children are forgotten; the
            // insertion below computes its index afresh.
            indices[0] = adapter.removedIndex(node);
            nodes[0] = node;
            TreeModelEvent event2 = new TreeModelEvent(this, path, indices, nodes);

            if (batchDepth == 0) {
               fireNodesRemoved(event2);
            }
            else {
               pendingEvents.add(new PendingEvent(event2, (byte) 0));
            }

            // Fresh arrays keep the insertion event from sharing its index and node arrays with
            // the removal event built above.
            int[] insertIndices = new int[1];
            Object[] insertNodes = new Object[1];
            insertIndices[0] = adapter.childIndex(node);
            insertNodes[0] = node;
            TreeModelEvent event3 = new TreeModelEvent(this, path, insertIndices, insertNodes);

            if (batchDepth == 0) {
               fireNodesInserted(event3);
               // Outside a batch notifyChanged follows the insertion at once; inside a batch it
               // waits for the outermost close.
               adapter.notifyChanged();
            }
            else {
               pendingEvents.add(new PendingEvent(event3, (byte) 1));
            }
            break;
         }

         // the layer's nodes are removed from the change owner and inserted under the layer's owner
         case 3:
         case 8: {
            Layer layer = (Layer) change.getSubject();
            // Removals use the path of the change's owner, while insertions below use the path of
            // the layer's owner, so the layer's nodes appear to move between the two graphs.
            Object[] path = adapter.manager.getPath(change.getOwner(), true);
            NodeCursor cursor = layer.cursor();

            // Each node of the layer is reported removed, after its cached children are forgotten.
            while (cursor.ok()) {
               Node node = cursor.node();
               adapter.forgetChildren(node);

               int[] indices = new int[]{adapter.removedIndex(node)};
               Object[] nodes = new Object[]{node};

               TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);
               if (batchDepth == 0) {
                  fireNodesRemoved(event);
               }
               else {
                  pendingEvents.add(new PendingEvent(event, (byte) 0));
               }
               cursor.next();
            }

            path = adapter.manager.getPath(layer.getOwner());
            // A second cursor walks the same layer for insertions, so all of the layer's removals
            // come before any of its insertions.
            cursor = layer.cursor();

            while (cursor.ok()) {
               Node node = cursor.node();

               int[] indices = new int[]{adapter.childIndex(node)};
               Object[] nodes = new Object[]{node};

               TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);
               if (batchDepth == 0) {
                  fireNodesInserted(event);
                  adapter.notifyChanged();
               }
               else {
                  pendingEvents.add(new PendingEvent(event, (byte) 1));
               }

               // A node that has children also has its whole subtree reported as inserted, depth
               // first.
               if (adapter.manager.hasChildren(node)) {
                  addSubtreeEvents(node);
               }

               cursor.next();
            }
            break;
         }

         // Any other change kind produces no event.
         default:
            break;
      }
   }

   /**
    * Depth-first walk that reports every descendant as inserted under its own graph's path, queued
    * like the other events while a batch is open.
    */
   private void addSubtreeEvents(Node node) {
      Graph inner = adapter.manager.getInnerGraph(node);
      Object[] path = adapter.manager.getPath(inner);
      int[] indices = new int[1];
      Object[] nodes = new Object[1];

      NodeCursor cursor = inner.nodes();
      while (cursor.ok()) {
         Node child = cursor.node();

         // Descendant indices come from changedIndex, while the layer loop uses childIndex for the
         // layer's own nodes.
         indices[0] = adapter.changedIndex(child);
         nodes[0] = child;

         TreeModelEvent event = new TreeModelEvent(this, path, indices, nodes);
         if (batchDepth == 0) {
            fireNodesInserted(event);
         }
         else {
            pendingEvents.add(new PendingEvent(event, (byte) 1));
         }

         if (adapter.manager.hasChildren(child)) {
            addSubtreeEvents(child);
         }

         cursor.next();
      }
   }

   /**
    * Listeners are snapshotted into an array before the loop, so the loop does not walk the live
    * list; with a null or empty list nothing is fired.
    */
   private void fireNodesInserted(TreeModelEvent event) {
      if (adapter.listeners != null && !adapter.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[adapter.listeners.size()];
         adapter.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; i++) {
            listeners[i].treeNodesInserted(event);
         }
      }
   }

   /**
    * Uses the same snapshot-and-notify pattern as the insert case, calling treeNodesChanged.
    */
   private void fireNodesChanged(TreeModelEvent event) {
      if (adapter.listeners != null && !adapter.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[adapter.listeners.size()];
         adapter.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; i++) {
            listeners[i].treeNodesChanged(event);
         }
      }
   }

   /**
    * Uses the same snapshot-and-notify pattern, calling treeStructureChanged, which all merged
    * batch results go through.
    */
   private void fireStructureChanged(TreeModelEvent event) {
      if (adapter.listeners != null && !adapter.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[adapter.listeners.size()];
         adapter.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; i++) {
            listeners[i].treeStructureChanged(event);
         }
      }
   }

   /**
    * Uses the same snapshot-and-notify pattern, calling treeNodesRemoved.
    */
   private void fireNodesRemoved(TreeModelEvent event) {
      if (adapter.listeners != null && !adapter.listeners.isEmpty()) {
         final TreeModelListener[] listeners = new TreeModelListener[adapter.listeners.size()];
         adapter.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; i++) {
            listeners[i].treeNodesRemoved(event);
         }
      }
   }

}
