package app.hierarchy.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back until a batch ends, with its type: 1 nodes inserted, 0 nodes
 * removed, 2 nodes changed.
 */
final class PendingEvent {
    final TreeModelEvent event;
    private final byte type;

    PendingEvent(TreeModelEvent event, byte type) {
        this.event = event;
        this.type = type;
    }

    /**
     * Tells the event to the listeners of the list.
     */
    void dispatch(List listeners) {
        // Copying to an array first lets a listener add or remove listeners during dispatch
        // without breaking the loop.
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            TreeModelListener l = (TreeModelListener) all[i];
            if (type == 1) {
                l.treeNodesInserted(event);
            } else if (type == 0) {
                l.treeNodesRemoved(event);
            } else {
                l.treeNodesChanged(event);
            }
        }
    }
}
