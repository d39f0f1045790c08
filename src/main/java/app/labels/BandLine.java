package app.labels;

import app.geom.LineSegment;
import app.geom.Point;
import util.SortUtil;

import java.util.Comparator;

/**
 * A horizontal line, the number-th one of its y from the left.
 */
class BandLine extends LineSegment {
    /**
     * Orders lines by y, then by number.
     */
    static final Comparator ORDER = new Comparator() {
        public int compare(Object o1, Object o2) {
            BandLine l1 = (BandLine) o1;
            BandLine l2 = (BandLine) o2;
            int c = SortUtil.compare(l1.getStart().y, l2.getStart().y);
            // Lines with equal y are ordered by number, so two lines compare as equal only if both
            // values match.
            return c != 0 ? c : SortUtil.compare(l1.number, l2.number);
        }
    };

    /**
     * The line's rank from the left among lines with the same y.
     */
    private final int number;

    BandLine(Point start, Point end, int number) {
        super(start, end);
        this.number = number;
    }
}
