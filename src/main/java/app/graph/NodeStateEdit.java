package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Graph;
import app.reflect.Node;

class NodeStateEdit extends BaseEdit {

    public NodeStateEdit(Node node, HierarchyManager manager) {
        this.node = node;
        this.manager = manager;
        classify();
        // The inner graph is captured only for folders; for other nodes savedGraph stays null.
        if(state == STATE_FOLDER)
            savedGraph = manager.saveState(node);
   }

    /**
     * The check order matters: with Item.enabled off, a node that is both a group and a folder is
     * classified as a group.
     */
    void classify() {
    	final boolean DEBUG = Item.enabled;
	    if(manager.isGroupNode(node)) {
	        state = STATE_GROUP;
	        if(!DEBUG) return;
	    } 
	    
	    if(manager.isFolder(node)) {
	        state = STATE_FOLDER;
	        if(!DEBUG) return;
	    }
	    
	    state = STATE_NONE;
    }
    public void undo() {
    	final boolean DEBUG=Item.enabled;
        // The current state is saved before the old one is restored, so the next call swaps back.
        // This is why redo simply calls undo.
        byte oldState = state;
        Graph oldGraph = savedGraph;
        classify();
        if(state == STATE_FOLDER) {
            savedGraph = manager.saveState(node);
        }
        
            if(oldState == STATE_FOLDER) {
                manager.restoreState(node, oldGraph);
                if(!DEBUG) return;
            } 
            if(oldState == STATE_NONE) {
                manager.makePlainNode(node);
                if(!DEBUG) return;
            } 
            if(oldState == STATE_GROUP) {
                manager.restoreGroup(node);
            }
            
        }
        
    

    public void redo() {
        undo();
    }
    
    
    
    static final byte STATE_NONE = 0;
    static final byte STATE_FOLDER = 1;
    static final byte STATE_GROUP = 2;

    byte state;

    Node node;
    Graph savedGraph;
    private final HierarchyManager  manager;
}
