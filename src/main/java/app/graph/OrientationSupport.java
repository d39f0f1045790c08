package app.graph;

import java.awt.event.ActionEvent;

/**
 * Turns what an action event is about to a horizontal or vertical orientation.
 */
interface OrientationSupport {
    Object getTarget(ActionEvent event);

    /**
     * Applies a vertical orientation to target when vertical is true, else a horizontal one.
     */
    void applyOrientation(Object target, boolean vertical, byte mode);
}
