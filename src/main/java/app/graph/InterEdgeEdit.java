package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

class InterEdgeEdit extends BaseEdit {

    public InterEdgeEdit(Graph graph, Edge edge, boolean isInterEdge, HierarchyManager manager) {
        this.graph = graph;
        this.edge = edge;
        this.interEdge = isInterEdge;
        this.manager = manager;
        // The ends the edge stands for are captured only if it stands for other ends at first.
        if(interEdge) {
            // These ends are what undo puts back.
            savedSource = manager.interEdgeSource(edge);
            savedTarget = manager.interEdgeTarget(edge);
        }
    }


    /**
     * If the edge stood for other ends, undo restores them. Otherwise it saves the current ends and
     * removes them, so a later redo can restore them.
     */
    public void undo() {
        if(interEdge) {
            manager.setInterEdge(edge, savedSource, savedTarget);
            if(!Item.enabled) return;
        }
        // The ends are read before removal, because removeInterEdge drops them and redo needs them
        // back.
        savedSource = manager.interEdgeSource(edge);
        savedTarget = manager.interEdgeTarget(edge);
        manager.removeInterEdge(edge);
        
    
    }

    /**
     * This mirrors undo: the save-and-remove step and the restore step swap places depending on
     * interEdge.
     */
    public void redo() {
        if(interEdge) {
            savedSource = manager.interEdgeSource(edge);
            savedTarget = manager.interEdgeTarget(edge);
            // Saved before removal, so the next undo can set them again.
            manager.removeInterEdge(edge);
            if(!Item.enabled) return;
        }
        manager.setInterEdge(edge, savedSource, savedTarget);
    }
    
    
    Graph graph;
    Edge edge;
    Graph otherGraph;
    Node savedSource;
    Node savedTarget;
    boolean interEdge;
    private final HierarchyManager manager;
}
