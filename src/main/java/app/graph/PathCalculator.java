package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Computes the path an edge is drawn along.
 */
public interface PathCalculator {
    /**
     * Fills the path of the edge with the given bends and sets source and target to the points
     * where the edge meets its nodes; returns the kind of path made (see {@link SegmentRouting}).
     */
    byte calculate(EdgeView edge, BendList bends, GeneralPath path, Point2D source, Point2D target);
}
