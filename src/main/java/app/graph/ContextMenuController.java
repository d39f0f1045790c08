package app.graph;

/**
 * Shows context menus; once a menu hides, a cleanup task is pending until the events of that
 * moment are handled.
 */
class ContextMenuController {
    private PopupCleanupTask cleanupTask;

    /**
     * Static accessors on a given controller. Setting null leaves no cleanup task pending.
     */
    static void setCleanupTask(ContextMenuController controller, PopupCleanupTask task) {
        controller.cleanupTask = task;
    }

    static PopupCleanupTask getCleanupTask(ContextMenuController controller) {
        return controller.cleanupTask;
    }
}
