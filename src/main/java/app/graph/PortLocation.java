package app.graph;

import app.geom.Rect;

/**
 * A place of an edge label on a segment of its edge: the segment's index (a negative index counts
 * from the last segment), the ratio of the way along it, and the side (0 on the line, 1 left of
 * its direction, 2 right).
 */
public class PortLocation extends LabelParameter {
    private final int index;
    private final double ratio;
    private final byte side;
    /**
     * Null when the segment was not known.
     */
    private final app.geom.LineSegment segment;

    /**
     * The bounds of the label at the place when it was made, and the segment, or null if not known.
     */
    public PortLocation(Rect bounds, int index, double ratio, byte side, app.geom.LineSegment segment) {
        // The same rectangle is passed as both bounds of the parameter.
        super(bounds, bounds);
        this.index = index;
        this.ratio = ratio;
        this.side = side;
        this.segment = segment;
    }

    public int getIndex() {
        return index;
    }

    /**
     * A ratio of 0.5 lies halfway along the segment.
     */
    public double getRatio() {
        return ratio;
    }

    public byte getSide() {
        return side;
    }

    public app.geom.LineSegment getSegment() {
        return segment;
    }
}
