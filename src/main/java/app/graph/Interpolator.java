package app.graph;

/**
 * Tracks a value relative to startValue. endValue holds the initial offset, and its sign fixes the
 * direction a rate may move the value.
 */
final class Interpolator {
    final double startValue;
    /**
     * The difference between the initial current value and <code>startValue</code>.
     */
    final double endValue;
    private double currentValue;
    /**
     * Flag that is true once this Interpolator's value has been set by an update.
     */
    private boolean started;

    final InterpolationOwner owner;

    Interpolator(InterpolationOwner owner, double startValue, double currentValue) {
        this.owner = owner;
        this.startValue = startValue;
        this.currentValue = currentValue;
        // Example: start 10 and current 15 give an endValue of 5.
        this.endValue = currentValue - startValue;
    }

    /**
     * Returns the current value for this.
     * 
     * @return the current value
     */
    double getCurrentValue() {
        return currentValue;
    }

    /**
     * Returns the value for the diff rate.
     * 
     * @param rate
     *          the diff rate
     * @return <code>startValue</code> if the rate points away from the direction of
     *         <code>endValue</code>, otherwise <code>startValue + rate</code>
     */
    double computeValue(final double rate) {
        // A rate with the opposite sign to endValue clamps to startValue. A zero endValue or a
        // zero rate passes through. With endValue 5: rate -3 gives 10, rate 3 gives 13.
        if ((rate < 0d && endValue > 0d) || (rate > 0d && endValue < 0d)) {
            if (!Item.altFlow) {
                return startValue;
            }
        }
        return startValue + rate;
    }

    /**
     * Sets the value of this Interpolator to the value for the given rate on the first call;
     * afterwards a changed value is reported to the owner instead.
     * 
     * @param rate
     *          the new rate for the internal value of this Interpolator
     */
    void update(final double rate) {
        double newValue = computeValue(rate);
        // After the first update, a differing value asks the owner for an update instead of being
        // stored, and an equal value is ignored.
        if (started) {
            if (currentValue != newValue) {
                owner.requestUpdate();
                if (!Item.altFlow) {
                    return;
                }
            } else {
                return;
            }
        }

        currentValue = newValue;
        started = true;
    }
}
