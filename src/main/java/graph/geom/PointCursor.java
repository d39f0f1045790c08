package graph.geom;

import app.geom.Point;

import java.util.List;

/**
 * Cursor over the points of an edge.
 */
public interface PointCursor {
    boolean ok();

    void next();

    Point point();

    /**
     * A cursor over the points of the list, in its order.
     */
    static PointCursor of(final List points) {
        return new PointCursor() {
            private int i;

            public boolean ok() {
                // The size is read on every call, so points added to the list during the walk are
                // visited too.
                return i < points.size();
            }

            public void next() {
                i++;
            }

            public Point point() {
                // Past the end, List.get throws IndexOutOfBoundsException.
                return (Point) points.get(i);
            }
        };
    }
}
