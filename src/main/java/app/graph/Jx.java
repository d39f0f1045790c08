package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordContext} (see
 * {@link PortConfigRegistry#register}).
 */
public interface Jx extends RecordContext {
}
