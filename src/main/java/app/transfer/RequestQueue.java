package app.transfer;

import app.graph.ResultListener;

/**
 * Runs submitted requests on threads of their own, one at a time for its source, and hands each
 * result to the callback. A queue that is not enabled drops what is submitted.
 */
public class RequestQueue {
    private boolean enabled;
    private Object source;
    private ResultListener callback;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public void submit(final Request request) {
        // A disabled queue drops the request; it is not kept for later.
        if (!enabled) {
            return;
        }
        // Requests of one source lock on that source, so they run one at a time. Without a source,
        // the queue itself is the lock.
        final Object lock = source != null ? source : this;
        // The callback is read now, so a later setCallback does not reach this request.
        final ResultListener listener = callback;
        new Thread(new Runnable() {
            public void run() {
                Object result;
                synchronized (lock) {
                    result = request.perform();
                }
                // The callback runs outside the lock, on the request's own thread.
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        }).start();
    }
}
