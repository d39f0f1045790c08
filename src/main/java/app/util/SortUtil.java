package app.util;

/**
 * Another name of {@link util.SortUtil}.
 */
public class SortUtil extends util.SortUtil {
}
