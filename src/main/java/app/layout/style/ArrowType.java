package app.layout.style;

import app.graph.EndType;

/**
 * Another name of {@link EndType}, the arrow at an edge end, for styles.
 */
public class ArrowType {
    public static final EndType NONE = EndType.NONE;
}
