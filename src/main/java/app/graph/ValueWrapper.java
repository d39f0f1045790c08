package app.graph;

import app.util.PairSource;

/**
 * A pair source whose values are scaled by the current factor of its animation.
 */
final class ValueWrapper implements PairSource {
    /**
     * The factor is read on every call, so the values follow the animation as it runs.
     */
    private final Animation animation;
    private final PairSource source;

    ValueWrapper(Animation animation, PairSource source) {
        this.animation = animation;
        this.source = source;
    }

    public double getFirst() {
        // Example: a first value of 10 at factor 0.5 gives 5.
        return source.getFirst() * animation.scale.getFactor();
    }

    public double getSecond() {
        return source.getSecond() * animation.scale.getFactor();
    }
}
