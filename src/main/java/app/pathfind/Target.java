package app.pathfind;

import app.geom.Placement;
import app.geom.Point;
import app.reflect.Edge;

/**
 * A segment of an edge as the sweep sees it: a box of height 0 that runs from one end of the
 * segment to the other.
 */
class Target extends Placement {
    private final Edge element;

    Target(Edge element, Point from, Point to) {
        // The segment starts at from, its width is its length, and the last two values turn its
        // direction a quarter turn: from (0,0) to (3,4) gives width 5 and (4,-3).
        super(from.x, from.y, Point.distance(from, to), 0, to.y - from.y, from.x - to.x);
        this.element = element;
    }

    Edge getElement() {
        return element;
    }
}
