package app.util;

/**
 * Another name of {@link util.SortUtil}.
 */
public class Comparators extends util.SortUtil {
}
