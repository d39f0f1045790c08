package app.graph;

import app.geom.Point;

/**
 * A move that snaps to lines through the point where it started.
 */
abstract class SnapMove {
    abstract Point getOrigin();

    Point getStart() {
        return getOrigin();
    }
}
