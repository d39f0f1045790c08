package app.graph;

import java.util.Comparator;

class SortOwnerComparator implements Comparator {
    SortOwnerComparator(SortOwner owner) {
        this.owner = owner;
    }

    /**
     * Orders segments by start only, so segments with equal starts compare as equal; the owner is
     * not used in the ordering.
     */
    public int compare(Object first, Object second) {
        Segment s1 = (Segment)first;
        Segment s2 = (Segment)second;
        return app.util.Comparisons.compare(s1.start, s2.start);
    }

    private final SortOwner owner;
}
