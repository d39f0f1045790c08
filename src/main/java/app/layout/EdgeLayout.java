package app.layout;

import app.geom.Point;
import graph.geom.PointCursor;

/**
 * Path of an edge in a {@link LayoutGraph}. Its end points are given relative to the centre of
 * the end node, its bends in absolute coordinates.
 */
public interface EdgeLayout {
    /**
     * The points of the whole path in absolute coordinates: the source end, the bends in order and
     * the target end.
     */
    PointCursor points();

    /**
     * Relative to the source node's centre; LayoutGraph.getSourcePoint makes it absolute.
     */
    Point getSourcePoint();

    void setSourcePoint(Point p);

    Point getTargetPoint();

    void setTargetPoint(Point p);

    /**
     * Removes all bends.
     */
    void clearPoints();

    /**
     * Adds a bend after the last one.
     */
    void addPoint(double x, double y);
}
