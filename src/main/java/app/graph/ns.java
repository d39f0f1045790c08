package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordBuffer} (see
 * {@link PortConfigRegistry#register}).
 */
public interface ns extends RecordBuffer {
}
