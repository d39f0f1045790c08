/*
 * Pushes tree selection changes back into the graphs: each changed path whose last component is a
 * node selects or deselects that node in the node's own graph. Every graph touched is collected in
 * a set so its view is refreshed once after all paths are handled, however many of its nodes
 * changed.
 */
package app.hierarchy.tree;

import app.graph.Graph2D;
import app.reflect.EdgeCursor;
import app.reflect.Node;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

class SelectionSyncListener implements TreeSelectionListener
{
    private final HierarchyTree tree;

    SelectionSyncListener(HierarchyTree theTree)
    {
        tree = theTree;
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        TreePath[] paths = e.getPaths();
        Set changedGraphs = new HashSet();

        for (int i = 0; i < paths.length; i++) {
            TreePath p = paths[i];
            Object selected = p.getLastPathComponent();

            if (selected instanceof Node) {
                Node n = (Node) selected;
                Graph2D graph = (Graph2D) n.getGraph();

                if (graph != null) {
                    if (e.isAddedPath(p)) {
                        // A node already selected in the graph is skipped, so a tree selection
                        // made because the graph selected the node does not select it again.
                        if (graph.isSelected(n))
                            continue;
                        boolean interrupted = false;
                        // Unless the tree suppresses syncing, selecting a node first deselects the
                        // selected edges of its graph.
                        if (!HierarchyTree.isSyncSuppressed(tree)) {
                            for (EdgeCursor ec = graph.selectedEdges(); ec
                                    .ok(); ec.next()) {
                                graph.setSelected(ec.edge(), false);
                                if (DEBUG) {
                                    interrupted = true;
                                    break;
                                }
                            }
                        }
                        if (!interrupted) {
                            graph.setSelected(n, true);
                            changedGraphs.add(graph);
                        }
                        if (!DEBUG)
                            continue;
                    }

                    // Removed paths deselect the node only if it is still selected, so only real
                    // changes mark the graph for a view update.
                    if (graph.isSelected(n)) {
                        graph.setSelected(n, false);
                        changedGraphs.add(graph);
                    }
                }
            }
        }

        if (changedGraphs.size() > 0) {
            for (Iterator i = changedGraphs.iterator(); i.hasNext();) {
                Graph2D changed = (Graph2D) i.next();
                changed.updateView();
                if (DEBUG)
                    break;
            }
        }
    }
}
