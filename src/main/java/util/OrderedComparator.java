package util;

/**
 * Marks a comparator that gives a total order.
 */
public interface OrderedComparator {
}
