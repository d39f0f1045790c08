package app.layout.algorithms;

import app.graph.GraphElement;

/**
 * The view in which a layout module ran, to be refreshed by a {@link LayoutRunnable}.
 */
class LayoutFrame {
    private final GraphElement target;

    /**
     * The target is set once here and read through getTarget.
     */
    LayoutFrame(GraphElement target) {
        this.target = target;
    }

    static GraphElement getTarget(LayoutFrame frame) {
        return frame.target;
    }
}
