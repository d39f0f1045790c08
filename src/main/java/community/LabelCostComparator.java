package community;

import java.util.Comparator;

/**
 * Orders the labels of a PathSearch by cost.
 */
class LabelCostComparator implements Comparator {
    private final PathSearch search;

    LabelCostComparator(PathSearch search) {
        this.search = search;
    }

    public int compare(Object label1, Object label2) {
        // Double.compare puts NaN costs last and -0.0 before 0.0.
        return Double.compare(((Label) label1).cost, ((Label) label2).cost);
    }
}
