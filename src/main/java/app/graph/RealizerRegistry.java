package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Configures node realizers with the services of a configuration map, keyed by service type:
 * {@link ContainsTest}, {@link IntersectionTest} and {@link Painter}.
 */
public final class RealizerRegistry {
    private RealizerRegistry() {
    }

    /**
     * The realizer and its later copies use the services the map holds now, known under the
     * name.
     */
    public static void initRealizer(RealizedNode realizer, String name, Map services) {
        // The map is copied, so later changes to the caller's map reach neither the realizer nor
        // copies made from it.
        realizer.services = new HashMap(services);
    }
}
