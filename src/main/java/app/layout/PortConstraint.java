package app.layout;

import app.reflect.DataProvider;
import app.reflect.Edge;

/**
 * The side of its node at which an edge end must lie: 0 any side, 1 north, 2 south, 4 east,
 * 8 west. A strong constraint also keeps the end at its current point; a weak one only gives the
 * side.
 */
public class PortConstraint {
    /**
     * Single-bit codes: 0 any, 1 north, 2 south, 4 east, 8 west. The side can change later, the
     * strength cannot.
     */
    private byte side;
    private final boolean strong;

    protected PortConstraint(byte side, boolean strong) {
        this.side = side;
        this.strong = strong;
    }

    /**
     * A new object on each call; side 0 lets the end lie on any side.
     */
    public static PortConstraint create(byte side, boolean strong) {
        return new PortConstraint(side, strong);
    }

    /**
     * The constraint of the edge's source end under {@link PortConstraintKeys#SOURCE_KEY}, or
     * null.
     */
    public static PortConstraint sourceSide(LayoutGraph graph, Edge e) {
        return constraint(graph, PortConstraintKeys.SOURCE_KEY, e);
    }

    /**
     * The constraint of the edge's target end under {@link PortConstraintKeys#TARGET_KEY}, or
     * null.
     */
    public static PortConstraint targetSide(LayoutGraph graph, Edge e) {
        return constraint(graph, PortConstraintKeys.TARGET_KEY, e);
    }

    private static PortConstraint constraint(LayoutGraph graph, Object key, Edge e) {
        DataProvider dp = graph.getDataProvider(key);
        // Null when the graph has no provider under the key; the provider must hold PortConstraint
        // values, or the cast throws.
        return dp == null ? null : (PortConstraint) dp.get(e);
    }

    public byte getSide() {
        return side;
    }

    public void setSide(byte side) {
        this.side = side;
    }

    public boolean isStrong() {
        return strong;
    }

    public boolean isWeak() {
        return !strong;
    }

    /**
     * Exact comparisons: a combined value such as 5 matches none of these four.
     */
    public boolean isNorth() {
        return side == 1;
    }

    public boolean isSouth() {
        return side == 2;
    }

    public boolean isEast() {
        return side == 4;
    }

    public boolean isWest() {
        return side == 8;
    }
}
