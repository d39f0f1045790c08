package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordConfig} (see
 * {@link PortConfigRegistry#register}).
 */
public interface H2 extends RecordConfig {
}
