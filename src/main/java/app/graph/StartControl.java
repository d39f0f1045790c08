package app.graph;

import app.task.TaskControl;

/**
 * The control a transfer task starts itself under; the task is its own monitor.
 */
final class StartControl implements TaskControl {
    private final AbstractTransferTask task;

    StartControl(AbstractTransferTask task) {
        this.task = task;
    }

    public Object getMonitor() {
        return task;
    }
}
