/*
 * Turns graph events into node-change notifications for the graph's hierarchy manager. A change to
 * a label's text, or the replacement of a node's realizer, produces a ModelChange of kind 2 for
 * the affected node, which the manager then fires.
 */
package app.hierarchy.tree;

import app.reflect.Node;
import app.graph.AbstractNodeRealizer;
import app.graph.EdgeObject;
import app.graph.GraphEvent;
import app.graph.Item;
import app.graph.NodeLabel;

/**
 * Posts a node change to the graph's manager when a label's text or a node's realizer changes.
 */
public class NodeRealizerListener implements EdgeObject {

   public NodeRealizerListener() {
   }

   public void onGraph2DEvent(GraphEvent event) {
      HierarchyManager manager = HierarchyManager.managerOf(event.getGraph());
      // Graphs without a hierarchy manager are ignored.
      if (manager != null) {
         Node changedNode = null;

         String prop = event.getPropertyName();

         if (event.getSource() instanceof NodeLabel && "text".equals(prop)) {
            changedNode = ((NodeLabel) event.getSource()).getNode();
         }
         else if (event.getSource() instanceof Node && "realizer".equals(prop)) {
            changedNode = (Node) event.getSource();

            Item oldRealizer = (Item) event.getOldValue();
            Item newRealizer = (Item) event.getNewValue();

            // For example, replacing a realizer by another with an equal key that is not an
            // AbstractNodeRealizer posts nothing.
            if (oldRealizer != null &&
                  newRealizer != null &&
                  oldRealizer.getKey().equals(newRealizer.getKey()) &&
                  !(newRealizer instanceof AbstractNodeRealizer)) {
               return;
            }
         }

         // Events with any other source or property leave changedNode null, so nothing is posted.
         if (changedNode != null) {
            // Kind 2 is the kind the dispatcher handles as a node change; the node's own graph is
            // passed as the change's owner.
            ModelChange nodeChange = new ModelChange(manager, (byte) 2, changedNode.getGraph(), changedNode);
            manager.fireModelChange(nodeChange);
         }
      }
   }

}
