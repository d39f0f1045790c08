package L.W;

import util.SortUtil;

/**
 * Another name of {@link SortUtil}, which it extends.
 */
public class W0 extends SortUtil {
    public static int W(int a, int b) {
        return compare(a, b);
    }

    public static int W(double a, double b) {
        return compare(a, b);
    }
}
