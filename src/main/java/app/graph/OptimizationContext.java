package app.graph;

import app.layout.PortConstraint;

/**
 * The port constraint an edge router is to keep for an edge.
 */
public class OptimizationContext {
    private final PortConstraint constraint;

    /**
     * The constraint is fixed for the life of the context; there is no setter.
     */
    public OptimizationContext(PortConstraint constraint) {
        this.constraint = constraint;
    }

    public PortConstraint getConstraint() {
        return constraint;
    }
}
