package app.hierarchy.tree;

import app.graph.Graph2D;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * A tree of the nesting of a {@link HierarchyManager}'s graphs, labelled with the nodes' labels.
 * Its selection and the node selection of the graphs follow each other.
 */
public class HierarchyTree extends JTree {
    final TreeModelAdapter model;
    private final GraphSelectionSync observer = new GraphSelectionSync(this);
    /**
     * Whether selecting a node in the tree leaves the edge selection of its graph alone; nothing
     * sets it, so it stays false.
     */
    private boolean syncSuppressed;

    public HierarchyTree(HierarchyManager manager) {
        super(new TreeModelAdapter(manager));
        // The adapter is created inside the super call, so it is read back from the tree; the cast
        // holds only while the tree keeps that model.
        model = (TreeModelAdapter) getModel();
        setCellRenderer(new HierarchyTreeCellRenderer());
        addTreeSelectionListener(new SelectionSyncListener(this));
        // Every graph of the manager gets the same shared observer, so a change in any of them
        // reaches this tree.
        manager.applyToGraphs(new ObserverInstaller(this));
    }

    static boolean isSyncSuppressed(HierarchyTree tree) {
        return tree.syncSuppressed;
    }

    static GraphSelectionSync getObserver(HierarchyTree tree) {
        return tree.observer;
    }

    /**
     * Replaces each path by the path its node has now; nodes that left their graph are dropped.
     */
    void flushPaths(Collection paths) {
        // The nodes are collected first because the same collection is cleared and then refilled.
        Collection nodes = new ArrayList();
        for (Iterator i = paths.iterator(); i.hasNext();) {
            nodes.add(((TreePath) i.next()).getLastPathComponent());
        }
        paths.clear();
        for (Iterator i = nodes.iterator(); i.hasNext();) {
            Node n = (Node) i.next();
            // A node whose graph is null has been removed and gets no path.
            if (n.getGraph() != null) {
                paths.add(new TreePath(model.getParentPath(n)).pathByAddingChild(n));
            }
        }
    }

    /**
     * A node shows the text of its label.
     */
    public String convertValueToText(Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        if (value instanceof Node && ((Node) value).getGraph() != null) {
            // The node's graph must be a Graph2D, or the cast fails.
            return ((Graph2D) ((Node) value).getGraph()).getLabel((Node) value);
        }
        return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    }
}
