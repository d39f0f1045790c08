package app.graph;

/**
 * How a {@link TransferManager} transfers: buffered requests keep their result.
 */
final class TransferSettings {
    private final boolean buffered;

    TransferSettings(boolean buffered) {
        this.buffered = buffered;
    }

    boolean isBuffered() {
        return buffered;
    }
}
