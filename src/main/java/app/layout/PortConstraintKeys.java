package app.layout;

/**
 * Keys of the edge data providers that hold the {@link PortConstraint}s of the edge ends.
 */
public class PortConstraintKeys {
    /**
     * Under these keys, get of an edge gives the PortConstraint of that end.
     */
    public static final Object SOURCE_KEY = "app.layout.PortConstraintKeys.SOURCE_KEY";
    public static final Object TARGET_KEY = "app.layout.PortConstraintKeys.TARGET_KEY";
}
