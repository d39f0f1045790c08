/*
 * Clears the dragged item of a NodeDragSupport when the drag that carried a given item ends,
 * whether or not the drop succeeded.
 */
package app.graph;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DropCompletionListener extends DragSourceAdapter
{
    private final Item item;
    private final NodeDragSupport outer;

    DropCompletionListener(final NodeDragSupport outer, final Item item)
    {
        this.outer = outer;
        this.item = item;
    }

    public void dragDropEnd(final DragSourceDropEvent event)
    {
        // Compares by identity and only clears a matching item, so a later drag's item is not
        // lost.
        if (NodeDragSupport.getDraggedItem(outer)==item)
        {
            NodeDragSupport.setDraggedItem(outer,null);
        }
    }
}
