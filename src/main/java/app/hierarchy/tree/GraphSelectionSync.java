/*
 * Keeps the tree's selection in step with the selection of nodes in the graph. Both callbacks turn
 * a node into a tree path made of its parent path plus the node, then read the graph's selection
 * state to decide whether to add or remove that path from the tree selection. While one or more
 * batches are open, changes are collected in two sets instead, and when the outermost batch closes
 * the sets are applied to the tree and emptied.
 */
package app.hierarchy.tree;

import app.graph.GraphEditEvent;
import app.graph.GraphObserver;
import app.graph.Graph2D;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.tree.TreePath;

class GraphSelectionSync implements GraphObserver, GraphListener
{
    private final HierarchyTree tree;

    /**
     * Number of open batches; nested opens stack, and only the close that brings it back to zero
     * applies the queued paths.
     */
    int batchDepth;

    /**
     * Paths waiting to be selected; a path put here is taken out of toDeselect, so the latest
     * change for a node wins.
     */
    Collection toSelect;

    Collection toDeselect;

    GraphSelectionSync(HierarchyTree theTree)
    {
        tree = theTree;
        batchDepth = 0;
        toSelect = new HashSet();
        toDeselect = new HashSet();
    }

    public void onGraph2DSelectionEvent(GraphEditEvent e)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        if (e.getPayload() instanceof Node) {
            Node n = (Node) e.getPayload();
            TreePath p = new TreePath(tree.model.getParentPath(n)).pathByAddingChild(n);

            // The graph's current state, not the kind of event, decides between selecting and
            // deselecting the path.
            if (e.getGraph().isSelected(n)) {
                if (batchDepth > 0) {
                    toSelect.add(p);
                    toDeselect.remove(p);
                    if (!DEBUG)
                        return;
                }
                tree.addSelectionPath(p);
                if (!DEBUG)
                    return;
            }
            if (batchDepth > 0) {
                toDeselect.add(p);
                toSelect.remove(p);
                if (!DEBUG)
                    return;
            }
            tree.removeSelectionPath(p);
        }
    }

    public void onGraphEvent(GraphEvent e)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        // event type 12 opens a batch, 13 closes it; changes are collected while a batch is open
        if (e.getType() == 12) {
            batchDepth++;
            if (!DEBUG)
                return;
        }
        if (e.getType() == 13) {
            batchDepth--;
            if (batchDepth != 0)
                return;

            // Pending selections are applied before pending deselections, each set after going
            // through flushPaths, and each set is cleared once applied.
            tree.flushPaths(toSelect);

            if (!toSelect.isEmpty()) {
                tree.addSelectionPaths((TreePath[]) toSelect
                        .toArray(new TreePath[toSelect.size()]));
                toSelect.clear();
            }

            tree.flushPaths(toDeselect);
            if (toDeselect.isEmpty())
                return;

            tree.removeSelectionPaths((TreePath[]) toDeselect
                    .toArray(new TreePath[toDeselect.size()]));
            toDeselect.clear();
            if (!DEBUG)
                return;
        }
        if (e.getType() != 6)
            return;

        Node n = (Node) e.getPayload();
        // The payload's owner is cast to Graph2D to read its selection state.
        Graph2D g = (Graph2D) n.getGraph();
        TreePath p = new TreePath(tree.model.getParentPath(n)).pathByAddingChild(n);

        if (g.isSelected(n)) {
            if (batchDepth > 0) {
                toSelect.add(p);
                toDeselect.remove(p);
                if (!DEBUG)
                    return;
            }
            tree.addSelectionPath(p);
            if (!DEBUG)
                return;
        }
        if (batchDepth > 0) {
            toDeselect.add(p);
            toSelect.remove(p);
            if (!DEBUG)
                return;
        }
        tree.removeSelectionPath(p);
    }
}
