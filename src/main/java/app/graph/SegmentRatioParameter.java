package app.graph;

/**
 * A place of a slider edge label: the ratio along the segment with the index.
 */
public class SegmentRatioParameter {
    private final double ratio;
    private final int segment;

    public SegmentRatioParameter(double ratio, int segment) {
        this.ratio = ratio;
        this.segment = segment;
    }

    public double getRatio() {
        return ratio;
    }

    public int getSegment() {
        return segment;
    }
}
