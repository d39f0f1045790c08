package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordState} (see
 * {@link PortConfigRegistry#register}).
 */
public interface Sz extends RecordState {
}
