/*
 * Orders Segment objects by their start values using util.SortUtil.compare; elements that are not
 * Segments cause a ClassCastException.
 */
package app.graph;

import java.util.Comparator;

class SegmentStartComparator implements Comparator {
    SegmentStartComparator(SnapMove owner) {
        this.owner = owner;
    }

    public int compare(Object first, Object second) {
        Segment a = (Segment)first;
        Segment b = (Segment)second;
        return util.SortUtil.compare(a.start, b.start);
    }

    private final SnapMove owner;
}
