package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

class EdgeLabelEdit extends BaseEdit {

    public EdgeLabelEdit(Graph graph, Edge edge, boolean hasLabel, HierarchyManager labeler) {
        this.graph = graph;
        this.edge = edge;
        this.withLabel = hasLabel;
        this.model = labeler;
        // The edge's current node and label are captured only when the edge starts with a label.
        if(withLabel) {
            savedNode = labeler.interEdgeSource(edge);
            savedLabel = labeler.interEdgeTarget(edge);
        }
    }


    /**
     * If the edge had a label, undo restores it. Otherwise it saves the current node and label and
     * removes them, so a later redo can restore them.
     */
    public void undo() {
        if(withLabel) {
            model.setInterEdge(edge, savedNode, savedLabel);
            if(!Item.enabled) return;
        }
        savedNode = model.interEdgeSource(edge);
        savedLabel = model.interEdgeTarget(edge);
        model.removeInterEdge(edge);
        
    
    }

    /**
     * This mirrors undo: the save-and-remove step and the restore step swap places depending on
     * withLabel.
     */
    public void redo() {
        if(withLabel) {
            savedNode = model.interEdgeSource(edge);
            savedLabel = model.interEdgeTarget(edge);
            model.removeInterEdge(edge);
            if(!Item.enabled) return;
        }
        model.setInterEdge(edge, savedNode, savedLabel);
    }
    
    
    Graph graph;
    Edge edge;
    Graph otherGraph;
    Node savedNode;
    Node savedLabel;
    boolean withLabel;
    private final HierarchyManager model;
}
