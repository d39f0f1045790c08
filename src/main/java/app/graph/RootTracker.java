package app.graph;

import app.reflect.Graph;

import javax.swing.tree.DefaultTreeModel;

/**
 * Keeps a tree model whose root stands for an element of a graph: once the graph has removed that
 * element, the tree model has no root.
 */
class RootTracker {
    private final DefaultTreeModel treeModel;

    RootTracker(Graph graph, DefaultTreeModel treeModel) {
        this.treeModel = treeModel;
        graph.addGraphListener(new RootChangeListener(this));
    }

    static DefaultTreeModel getTreeModel(RootTracker tracker) {
        return tracker.treeModel;
    }

    static void handleRootRemoved(RootTracker tracker) {
        tracker.treeModel.setRoot(null);
    }
}
