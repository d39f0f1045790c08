package graph.util;

/**
 * Another name of {@link app.util.Maps}.
 */
public class MapFactory extends app.util.Maps {
}
