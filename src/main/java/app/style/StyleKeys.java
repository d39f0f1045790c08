package app.style;

import java.util.Arrays;

/**
 * Keys of styles. Keys made from equal contexts are equal.
 */
public class StyleKeys {
    /**
     * The key of the edge style in the context.
     */
    public static Object edgeStyle(Object context) {
        // A list compares by its elements, so equal contexts give equal keys.
        return Arrays.asList(new Object[] {"edgeStyle", context});
    }
}
