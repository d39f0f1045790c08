package app.util;

/**
 * Another name of {@link util.SortUtil}.
 */
public class Comparisons extends util.SortUtil {
}
