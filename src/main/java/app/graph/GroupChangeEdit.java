/*
 * Switches a node between two Item states: undo reattaches the node with source, and redo
 * reattaches it with target. When endChange is set, the item about to be attached first takes the
 * parent of the other item.
 */
package app.graph;

import app.reflect.Node;

class GroupChangeEdit extends BaseEdit {

    Item source;
    Item target;

    GroupChangeEdit(Item source, Item target, boolean endChange) {
        this.restoreParent = endChange;
        this.source = source;
        this.target = target;
    }


    public void undo() {
        // Undo reads the node from target, the item that redo attaches, while redo reads it from
        // source.
        Node node = target.getNode();
        Graph2D model = (Graph2D)node.getGraph();
        if(restoreParent) {
            source.setParent(target.getParent());
        }
        model.reattach(node, source);
    }

    public void redo() {
        Node node = source.getNode();
        Graph2D model = (Graph2D)node.getGraph();
        if(restoreParent) {
            target.setParent(source.getParent());
        }
        model.reattach(node, target);
    }

    private boolean restoreParent;
}
