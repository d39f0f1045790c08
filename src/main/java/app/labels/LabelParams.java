package app.labels;

import app.reflect.Node;
import community.Switches;

/**
 * What {@link EdgeLabelPlacer} is asked to do. Partial parameters take the ports from the current
 * drawing. The other values go to the host through {@link LabelPlacementData}; the anchor is the
 * group node that holds the helper node.
 */
class LabelParams {
    /**
     * Key of the edge map that marks the edges the host lays out.
     */
    static final Object placementKey = "app.labels.LabelParams.placementKey";

    private final boolean partial;
    /**
     * Made with each parameter set, so every placer run has its own guard.
     */
    private final Switches guard = new Switches();
    /**
     * These fields are package-visible, so the placer and host may set them directly; only state
     * has a setter.
     */
    byte side;
    Object alignment;
    double offset;
    boolean symmetric;
    double distance;
    Node anchor;
    long flags;
    /**
     * Null until setState is first called.
     */
    Object state;

    LabelParams(boolean partial) {
        this.partial = partial;
    }

    boolean isPartial() {
        return partial;
    }

    /**
     * The guard that skips the layout once the running thread is interrupted.
     */
    Switches getGuard() {
        return guard;
    }

    byte getSide() {
        return side;
    }

    Object getAlignment() {
        return alignment;
    }

    double getOffset() {
        return offset;
    }

    boolean isSymmetric() {
        return symmetric;
    }

    double getDistance() {
        return distance;
    }

    Node getAnchor() {
        return anchor;
    }

    long getFlags() {
        return flags;
    }

    /**
     * Keeps the host's state of the last layout.
     */
    void setState(Object state) {
        this.state = state;
    }
}
