/*
 * Drag-source listener that clears the owner's dragged item when a drag-and-drop gesture ends,
 * whether or not the drop succeeded.
 */
package app.graph;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndAdapter2 extends DragSourceAdapter {
    private final NodeDragSupport owner;

    DragEndAdapter2(NodeDragSupport owner) {
        this.owner = owner;
    }

    public void dragDropEnd(DragSourceDropEvent dsde) {
        NodeDragSupport.setDraggedItem(owner, null);
    }
}
