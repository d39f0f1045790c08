package app.graph;

/**
 * The key under which a port configuration holds its {@link Bounds} (see
 * {@link PortConfigRegistry#register}).
 */
public interface HT extends Bounds {
}
