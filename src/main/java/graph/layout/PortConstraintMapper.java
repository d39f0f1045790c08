package graph.layout;

import app.layout.PortConstraint;

/**
 * Turns the port constraints a layout is given into the ones it uses; subclasses override
 * {@link #map}, which keeps each constraint as it is.
 */
public class PortConstraintMapper {
    /**
     * The same object is returned, so null stays null.
     */
    protected PortConstraint map(PortConstraint constraint) {
        return constraint;
    }
}
