package app.graph;

import app.geom.Point;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

/**
 * Lets node realizers be dragged onto views and dropped there as new nodes.
 */
public class GraphController {
    /**
     * The dragged realizer is previewed as a node that follows the pointer.
     */
    boolean moveMode = true;
    /**
     * The dragged node snaps to the centre lines of the view's nodes.
     */
    boolean createMode;
    /**
     * The drag support marks the point where a drag would drop.
     */
    boolean dragEnabled = true;
    static Class dragEventClass;
    private final DropTargetHandler dropHandler = new DropTargetHandler(this);
    private final DragSupport dragSupport = new DragSupport();
    private final EditorState editorState = new EditorState();

    /**
     * Makes the view take drops of node realizers; not in a headless environment.
     */
    public void install(NodeContext view) {
        // Drops on the view's canvas go through a Layer bound to this controller and the view.
        new ExtendedDropTarget(NodeContext.getCanvas(view), new Layer(this, view));
    }

    DragSupport getDragSupport() {
        return dragSupport;
    }

    boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
    }

    public void setCreateMode(boolean createMode) {
        this.createMode = createMode;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    static EditorState getEditorState(GraphController controller) {
        return controller.editorState;
    }

    static DropDataSource getDropHandler(GraphController controller) {
        return controller.dropHandler;
    }

    /**
     * The pointer itself is marked only on a view that is on screen; otherwise the point the node
     * snapped to.
     */
    static boolean isPreviewable(NodeContext view) {
        return view.isShowing();
    }

    /**
     * Keeps the point where the pointer dropped as the view's "dropPoint" client property; null
     * when it was not marked.
     */
    static void setDropPoint(NodeContext view, Point point) {
        view.putClientProperty("dropPoint", point);
    }

    /**
     * Adds a node with a copy of the realizer, centred at (x, y), to the view's graph.
     */
    boolean dropItem(NodeContext view, Item item, double x, double y) {
        // The realizer is copied, so the dragged one stays unchanged and each drop gets a realizer
        // of its own.
        Item copy = item.copy();
        copy.setCenter(x, y);
        view.getGraph().createNode(copy);
        // Always true: every drop that reaches this point adds a node.
        return true;
    }

    void finishDrop(NodeContext view) {
        // The bounds are updated first, so the refresh that follows covers the new node.
        view.updateBounds();
        view.getGraph().updateView();
    }

    /**
     * The node realizer the transferable carries, or null.
     */
    Object extractData(Transferable t) {
        try {
            // The flavor is checked first, so another kind of drag gives null instead of throwing.
            // A null transferable also gives null.
            return t != null && t.isDataFlavorSupported(NodeDragSupport.getDataFlavor()) ? t.getTransferData(NodeDragSupport.getDataFlavor()) : null;
        } catch (UnsupportedFlavorException | IOException e) {
            // A failed transfer counts as carrying no realizer.
            return null;
        }
    }

    static DataFlavor[] getAcceptedFlavors() {
        // A new array is made on each call.
        return new DataFlavor[] {NodeDragSupport.getDataFlavor()};
    }

    static boolean isAcceptable(DropTargetDragEvent e, DataFlavor[] flavors) {
        // One supported flavor is enough. An empty array accepts nothing.
        for (int i = 0; i < flavors.length; i++) {
            if (e.isDataFlavorSupported(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    static boolean isAcceptable(DropTargetDropEvent e, DataFlavor[] flavors) {
        // This is the same check for drops. The drag and drop events are separate AWT types, and
        // each has its own flavor check.
        for (int i = 0; i < flavors.length; i++) {
            if (e.isDataFlavorSupported(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so callers need not handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
