package app.labels;

import app.geom.Rect;
import app.geom.Size;

/**
 * The band in which the labelled nodes' centre may lie, with the point where it is put.
 */
class LabelBounds extends Rect {
    private final Size anchor;

    LabelBounds(double x, double y, double width, double height, Size anchor) {
        super(x, y, width, height);
        this.anchor = anchor;
    }

    Size getAnchor() {
        return anchor;
    }
}
