/*
 * Passes the Transferable of a drag-over or drop event to the subclass's transfer method and
 * returns its result. A drop event supplies its Transferable directly. For a drag-over event,
 * getTransferable is called through a Method resolved once when the class loads; if resolving or
 * calling it fails, transfer receives null.
 */
package app.graph;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

abstract class DropTransferHandler implements DropDataSource {
    static final Method transferMethod = findGetTransferable();

    public Object dragOver(DropTargetDragEvent event) {
        return this.transfer(this.getTransferable(event));
    }

    public Object drop(DropTargetDropEvent event) {
        return this.transfer(event.getTransferable());
    }

    protected abstract Object transfer(Transferable transfer);

    /**
     * Any exception from the call is swallowed, so transfer must cope with a null argument during
     * drag-over.
     */
    Transferable getTransferable(DropTargetDragEvent event) {
        if (transferMethod != null) {
            try {
                return (Transferable) transferMethod.invoke(event);
            } catch (Throwable t) {
                // ignore
            }
        }

        return null;
    }

    /**
     * A failure here leaves transferMethod null for the life of the class, so every drag-over then
     * passes null.
     */
    private static Method findGetTransferable() {
        try {
            // The loaded class is cached in GraphController and reused.
            Class targetClass = GraphController.dragEventClass == null
                    ? (GraphController.dragEventClass = GraphController.classForName("java.awt.dnd.DropTargetDragEvent"))
                    : GraphController.dragEventClass;
            return targetClass.getMethod("getTransferable");
        } catch (Throwable t) {
            return null;
        }
    }
}
