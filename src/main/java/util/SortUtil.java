/*
 * Static helpers that order two numbers and sort part of an array with a comparator.
 */
package util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Comparison and sorting helpers.
 */
public class SortUtil {
    public static int compare(int a, int b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    /**
     * A NaN compares as equal to every value, since both tests then fail and the result is 0.
     */
    public static int compare(double a, double b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    /**
     * Sorts a[from] to a[to - 1].
     */
    public static void sort(Object[] a, int from, int to, Comparator c) {
        Arrays.sort(a, from, to, c);
    }
}
