/*
 * Reacts to mouse events on one item, using a subclass-supplied hit test. An event outside the
 * item calls deactivate. An event with ID 500 inside it runs the activate-node or activate-group
 * action for the item's node, but only when the node's graph is managed by the hierarchy manager
 * of the controller's graph. Before the action runs, the node becomes the only selected element.
 */
package app.hierarchy.tree;

import app.reflect.Graph;
import app.reflect.Node;
import app.graph.ActionTable;
import app.graph.ChangeNotifier;
import app.graph.Graph2D;
import app.graph.Item;
import app.graph.Mouse2DEvent;
import app.graph.NodeContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

abstract public class NodeActionHandler extends ChangeNotifier {

   private final NodeContext controller;
   private final Item graphObject;

   protected NodeActionHandler(Item object, NodeContext controller) {
      graphObject = object;
      this.controller = controller;
   }

   public boolean accepts(Mouse2DEvent event) {
      return hitTest(graphObject, event.getX(), event.getY());
   }

   public void handleEvent(Mouse2DEvent event) {
      if (!hitTest(graphObject, event.getX(), event.getY())) {
         deactivate();
         return;
      }

      if (event.getID() == 500) {
         Node node = graphObject.getNode();
         // Items without a node, or whose node is not in a graph, are ignored.
         if (node == null || node.getGraph() == null) {
            return;
         }
         Graph owner = node.getGraph();

         HierarchyManager manager = HierarchyManager.managerOf(controller.getGraph());
         // Only a graph managed by the controller graph's hierarchy manager is acted on.
         if (manager != null && manager.isManaged(owner)) {
            boolean changed = false;

            // Folder is checked first, so a node that is both is activated as a node.
            if (manager.isFolder(node)) {
               activateNode(node, manager);
               changed = true;
            }
            else if (manager.isGroupNode(node)) {
               activateGroup(node, manager);
               changed = true;
            }

            // deactivate follows only when the node was a folder or group node; other nodes leave
            // the handler active.
            if (changed) {
               deactivate();
            }
         }
      }
   }

   abstract protected boolean hitTest(Item graphObject, double x, double y);

   /**
    * Overridable hook; the default ignores the model and runs the activate-node action through the
    * controller.
    */
   protected void activateNode(Node node, HierarchyManager model) {
      runAction(node, ActionTable.ACTIVATE_NODE, controller);
   }

   /**
    * Overridable hook; the default ignores the model and runs the activate-group action.
    */
   protected void activateGroup(Node node, HierarchyManager model) {
      runAction(node, ActionTable.ACTIVATE_GROUP, controller);
   }

   /**
    * If no action is found, nothing happens, not even a change to the selection; with a null node
    * the action runs and the selection is left alone.
    */
   private static void runAction(Node node, Object actionKey, NodeContext con) {
      Action action = findAction(actionKey, con);
      if (action != null) {
         if (node != null) {
            Graph2D graph = con.getGraph();

            graph.clearSelection();
            graph.setSelected(node, true);
         }
         action.actionPerformed(new ActionEvent(con, ActionEvent.ACTION_PERFORMED, ""));
      }
   }

   /**
    * An entry in the view's ActionMap takes precedence; otherwise a new ActionTable built for the
    * controller supplies the action, and a null result is handled by runAction.
    */
   private static Action findAction(Object key, NodeContext controller) {
      ActionMap actionMap = controller.getView().getActionMap();

      if (actionMap != null) {
         Action action = actionMap.get(key);
         if (action != null) {
            return action;
         }
      }

      return new ActionTable(controller).getActions().get(key);
   }

}
