package app.graph;

import app.geom.Rect;

/**
 * Where a label of a free label model lies: its bounds, which are not turned.
 */
public class LabelParameter {
    public final Rect bounds;

    /**
     * The bounds, and the rectangle they were given as, which this parameter does not keep.
     */
    public LabelParameter(Rect bounds, Rect given) {
        this.bounds = bounds;
    }

    public double getAngle() {
        return 0;
    }
}
