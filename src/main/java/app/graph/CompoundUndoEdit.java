/*
 * Bundles an EditGroup into one edit: undo walks the group from last to first and redo from first
 * to last, so the edits are reversed in the opposite order to the one they are replayed in.
 */
package app.graph;

import app.reflect.Cursor;
import app.reflect.Edit;
import app.reflect.EditGroup;

class CompoundUndoEdit extends BaseEdit {

    EditGroup edits;
    
    
    CompoundUndoEdit(EditGroup edits) {
        this.edits = edits;
    }


    public void undo() {
    	final boolean DEBUG=Item.enabled;
        Cursor iter = edits.iterator();
        iter.toLast();
        while(iter.ok()) {
            Edit edit = (Edit)iter.current();
            edit.undo();
            iter.prev();
            // When Item.enabled is set, only one edit is processed.
            if(DEBUG) break;
        }

        
    }
    public void redo() {
    	final boolean DEBUG=Item.enabled;
        Cursor iter = edits.iterator();
        while(iter.ok()) {
            Edit edit = (Edit)iter.current();
            edit.redo();
            iter.next();
            // As in undo, when Item.enabled is set redo stops after the first edit.
            if(DEBUG) break;
        }

    }

}
