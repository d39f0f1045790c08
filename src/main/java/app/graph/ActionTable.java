/*
 * Builds an ActionMap of two actions that walk the selected nodes of the view's graph through its
 * hierarchy manager. One opens folder nodes and the other closes group nodes, and both then
 * refresh the view.
 */
package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

/**
 * The actions of a view on the selected nodes of its graph: {@link #ACTIVATE_NODE} opens the
 * selected folder nodes, {@link #ACTIVATE_GROUP} closes the selected group nodes into folders.
 */
public class ActionTable {
    public static final Object ACTIVATE_NODE = "ActivateNode";
    public static final Object ACTIVATE_GROUP = "ActivateGroup";

    private final NodeContext view;

    public ActionTable(NodeContext view) {
        this.view = view;
    }

    public ActionMap getActions() {
        // Each call builds a new map with new action instances.
        ActionMap actions = new ActionMap();
        actions.put(ACTIVATE_NODE, new Activation(true));
        actions.put(ACTIVATE_GROUP, new Activation(false));
        return actions;
    }

    private final class Activation extends AbstractAction {
        private final boolean open;

        Activation(boolean open) {
            this.open = open;
        }

        public void actionPerformed(ActionEvent e) {
            Graph2D graph = view.getGraph();
            HierarchyManager manager = HierarchyManager.managerOf(graph);
            // For a graph without a hierarchy manager, both actions do nothing, not even a view
            // update.
            if (manager == null) {
                return;
            }
            for (NodeCursor nc = graph.getSelection().cursor(); nc.ok(); nc.next()) {
                Node v = nc.node();
                if (open && manager.isFolder(v)) {
                    manager.openFolder(v);
                } else if (!open && manager.isGroupNode(v)) {
                    manager.closeFolder(v);
                }
            }
            // The view is updated once, after all changes.
            graph.updateView();
        }
    }
}
