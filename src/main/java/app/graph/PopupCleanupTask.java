package app.graph;

/**
 * Ends the pending cleanup of its controller, unless another menu showed in the meantime.
 */
class PopupCleanupTask implements Runnable {
    private final PopupMenuStateListener listener;

    PopupCleanupTask(PopupMenuStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        ContextMenuController owner = PopupMenuStateListener.getOwner(listener);
        // A newer task replaced this one when another menu showed; its cleanup is left pending.
        if (ContextMenuController.getCleanupTask(owner) == this) {
            ContextMenuController.setCleanupTask(owner, null);
        }
    }
}
