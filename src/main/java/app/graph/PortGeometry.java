package app.graph;

import java.awt.geom.Point2D;

/**
 * What a node port realizer does for its ports: hit and intersection tests. A port configuration
 * holds it under {@link O9}.
 */
public interface PortGeometry extends O9 {
    boolean contains(NodePort port, double x, double y);

    boolean findIntersection(NodePort port, double px, double py, double lx, double ly, Point2D result);
}
