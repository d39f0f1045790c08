package app.graph;

import app.transfer.Request;
import app.transfer.RequestQueue;

/**
 * Moves data from readers into transfer records: directly on the caller's thread, or through
 * requests that a request queue runs.
 */
class TransferManager {
    private final TransferSettings settings;

    TransferManager(boolean buffered) {
        this.settings = new TransferSettings(buffered);
    }

    TransferSettings getSettings() {
        return settings;
    }

    /**
     * Reads the target's own reader into the target and updates it, then hands the data to the
     * task that is the monitor and finishes it, as a request's callback does.
     */
    void transfer(TransferRecord target, Object monitor) {
        Object data = target.reader.read();
        target.put(data);
        target.update();
        new RequestCallback((AbstractTransferTask) monitor).onResult(data);
    }

    RequestQueue createQueue() {
        return new RequestQueue();
    }

    /**
     * A request that reads the source into the target, updates the target and returns the data;
     * null without a source.
     */
    Request createRequest(final DataReader source, final TransferRecord target, Object monitor) {
        if (source == null) {
            return null;
        }
        return new Request() {
            public Object perform() {
                Object data = source.read();
                target.put(data);
                target.update();
                return data;
            }
        };
    }
}
