package app.graph;

/**
 * The painting service of a node port configuration (see {@link NamedRecord}): a port paints
 * through it when it is a {@link PortRenderer}.
 */
public interface PortRendererService {
}
