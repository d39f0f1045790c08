package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Graph;
import app.reflect.Node;

class NodeStateEdit extends BaseEdit {

    public NodeStateEdit(Node node, HierarchyManager model) {
        this.node = node;
        this.layout = model;
        classify();
        // Layout state is captured only for layout nodes; for other nodes savedData stays null.
        if(state == STATE_LAYOUT)
            savedData = model.saveState(node);
   }

    /**
     * The check order matters: with Item.enabled off, a node that is both a group and a layout
     * node is classified as a group.
     */
    void classify() {
    	final boolean DEBUG = Item.enabled;
	    if(layout.isGroupNode(node)) {
	        state = STATE_GROUP;
	        if(!DEBUG) return;
	    } 
	    
	    if(layout.isFolder(node)) {
	        state = STATE_LAYOUT;
	        if(!DEBUG) return;
	    }
	    
	    state = STATE_NONE;
    }
    public void undo() {
    	final boolean DEBUG=Item.enabled;
        // The current state is saved before the old one is restored, so the next call swaps back.
        // This is why redo simply calls undo.
        byte oldState = state;
        Graph oldData = savedData;
        classify();
        if(state == STATE_LAYOUT) {
            savedData = layout.saveState(node);
        }
        
            if(oldState == STATE_LAYOUT) {
                layout.restoreState(node, oldData);
                if(!DEBUG) return;
            } 
            if(oldState == STATE_NONE) {
                layout.makePlainNode(node);
                if(!DEBUG) return;
            } 
            if(oldState == STATE_GROUP) {
                layout.restoreGroup(node);
            }
            
        }
        
    

    public void redo() {
        undo();
    }
    
    
    
    static final byte STATE_NONE = 0;
    static final byte STATE_LAYOUT = 1;
    static final byte STATE_GROUP = 2;

    byte state;

    Node node;
    Graph savedData;
    private final HierarchyManager  layout;
}
