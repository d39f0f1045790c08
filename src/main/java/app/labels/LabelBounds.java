package app.labels;

import app.geom.Point;
import app.geom.Rect;

/**
 * The band in which the labelled nodes' centre may lie, with the point where it is put.
 */
class LabelBounds extends Rect {
    /**
     * Where the centre is put; SideLayout draws its line at this point's y.
     */
    private final Point anchor;

    LabelBounds(double x, double y, double width, double height, Point anchor) {
        super(x, y, width, height);
        this.anchor = anchor;
    }

    Point getAnchor() {
        return anchor;
    }
}
