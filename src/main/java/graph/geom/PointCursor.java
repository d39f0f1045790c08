package graph.geom;

/**
 * Cursor over the points of an edge.
 */
public interface PointCursor {
    boolean ok();

    void next();

    Point point();
}
