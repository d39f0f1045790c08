package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordOptions} (see
 * {@link PortConfigRegistry#register}).
 */
public interface ni extends RecordOptions {
}
