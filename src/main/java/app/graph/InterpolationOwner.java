package app.graph;

/**
 * Told by an {@link Interpolator} that its value should change.
 */
interface InterpolationOwner {
    void requestUpdate();
}
