package app.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;

/**
 * Drag source of node realizers, e.g. for a palette: a drag it starts carries a realizer that a
 * view's {@link GraphController} drops as a new node.
 */
public class NodeDragSupport {
    /**
     * A JVM-local flavor: the dragged realizer passes as a reference, and only within this virtual
     * machine.
     */
    private static final DataFlavor dataFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=app.graph.Item", "Node realizer");
    /**
     * The realizer being dragged, null when no drag runs.
     */
    private Item draggedItem;

    static DataFlavor getDataFlavor() {
        return dataFlavor;
    }

    static Item getDraggedItem(NodeDragSupport support) {
        return support.draggedItem;
    }

    static void setDraggedItem(NodeDragSupport support, Item item) {
        support.draggedItem = item;
    }

    /**
     * Starts dragging the realizer for the gesture.
     */
    public void startDrag(DragGestureEvent gesture, Item item) {
        // Set before the drag starts, so the realizer is at hand while the drag runs.
        draggedItem = item;
        gesture.startDrag(DragSource.DefaultCopyDrop, new NodeTransferable(item), new DropCompletionListener(this, item));
    }
}
