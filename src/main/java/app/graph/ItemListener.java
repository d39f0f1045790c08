/*
 * Undoable edit that, on undo or redo, passes its item to the undone or redone method of the
 * tool's itemObserver, and does nothing when that observer is null. The observer is read at each
 * call, not when the edit is made.
 */
package app.graph;

import app.reflect.Edit;

class ItemListener implements Edit {
    private final Item item;
    private final Tool tool;

    ItemListener(Tool tool, Item item) {
        this.tool = tool;
        this.item = item;
    }

    public void undo() {
        if (this.tool.itemObserver != null) {
            this.tool.itemObserver.undone(this.item);
        }
    }

    public void redo() {
        if (this.tool.itemObserver != null) {
            this.tool.itemObserver.redone(this.item);
        }
    }
}
