package app.graph;

import app.task.TaskControl;
import app.task.TaskHandler;

/**
 * A transfer from a reader into a record. It begins on the caller's thread, executes under a task
 * control and releases it; finish follows once the transfer is done and hands the result on.
 */
abstract class AbstractTransferTask {
    /**
     * Gives the collaborators the task asks for by type.
     */
    final TaskHandler lookup;
    final DataReader source;
    final TransferRecord target;
    /**
     * What the transfer produced, set when it is done.
     */
    volatile Object result;

    /**
     * Only the handler, reader and record are kept from these arguments.
     */
    AbstractTransferTask(TransferManager manager, TransferRecord record, DataReader reader, TaskHandler handler,
            boolean retry) {
        this.lookup = handler;
        this.source = reader;
        this.target = record;
    }

    /**
     * Runs on the caller's thread before execute. It does nothing unless overridden.
     */
    void begin() {
    }

    protected abstract void execute(TaskControl control);

    protected void release(TaskControl control) {
    }

    /**
     * Runs once the transfer is done. It does nothing unless overridden.
     */
    protected void finish() {
    }
}
