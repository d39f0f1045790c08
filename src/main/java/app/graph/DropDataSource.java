package app.graph;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Tells a drop target whether it takes what is dragged over it or dropped on it, and reads the
 * item carried.
 */
interface DropDataSource {
    /**
     * Asked while dragging, and acceptDrop at the drop. Each event is judged on its own.
     */
    boolean acceptDrag(DropTargetDragEvent event);

    boolean acceptDrop(DropTargetDropEvent event);

    /**
     * The item a drag carries, or null.
     */
    Object dragOver(DropTargetDragEvent event);

    /**
     * The item a drop carries, or null.
     */
    Object drop(DropTargetDropEvent event);
}
