package app.graph;

/**
 * The key under which a port configuration holds its {@link RecordHandler} (see
 * {@link PortConfigRegistry#register}).
 */
public interface O9 extends RecordHandler {
}
