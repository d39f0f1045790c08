package app.graph;

/**
 * The geometry service of a node port configuration (see {@link NamedRecord}): a port hit-tests
 * and intersects through it when it is a {@link PortGeometry}.
 */
public interface PortGeometryService {
}
