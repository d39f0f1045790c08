package app.graph;

/**
 * The destination of a transfer. Data put into it is pending until the record is updated; a
 * direct transfer reads from the record's own reader.
 */
class TransferRecord {
    final DataReader reader;
    private Object pending;
    private Object data;

    TransferRecord(DataReader reader) {
        this.reader = reader;
    }

    synchronized void put(Object value) {
        pending = value;
    }

    /**
     * Takes up the data put last.
     */
    synchronized void update() {
        data = pending;
    }

    synchronized Object getData() {
        return data;
    }
}
