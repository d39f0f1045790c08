package app.graph;

import java.awt.geom.Point2D;

/**
 * What a node port realizer does for its ports: hit and intersection tests. A port configuration
 * holds it under {@link PortGeometryService}.
 */
public interface PortGeometry extends PortGeometryService {
    boolean contains(NodePort port, double x, double y);

    /**
     * Writes the meeting point into result and returns whether there is one.
     */
    boolean findIntersection(NodePort port, double px, double py, double lx, double ly, Point2D result);
}
