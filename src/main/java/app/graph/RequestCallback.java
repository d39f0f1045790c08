package app.graph;

/**
 * Hands the result of a transfer task's request to the task and finishes it.
 */
final class RequestCallback implements ResultListener {
    private final AbstractTransferTask task;

    RequestCallback(AbstractTransferTask task) {
        this.task = task;
    }

    public void onResult(Object result) {
        task.result = result;
        task.finish();
    }
}
