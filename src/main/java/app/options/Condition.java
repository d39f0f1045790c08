package app.options;

/**
 * A condition on the values of options.
 */
public abstract class Condition {
    public abstract boolean isTrue();

    /**
     * A condition that holds when this one and the other hold.
     */
    public Condition and(final Condition other) {
        // Evaluated on every isTrue call; when this condition is false, the other is not asked.
        final Condition first = this;
        return new Condition() {
            public boolean isTrue() {
                return first.isTrue() && other.isTrue();
            }
        };
    }
}
