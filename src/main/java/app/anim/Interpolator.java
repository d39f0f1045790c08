package app.anim;

/**
 * A value that moves in a straight line from one number to another as the fraction of time set
 * goes from 0 to 1.
 */
public class Interpolator implements ValueSetter {
    private final double from;
    private final double to;
    private double value;

    public Interpolator(double from, double to) {
        this.from = from;
        this.to = to;
        this.value = from;
    }

    public void set(double t) {
        // For example, from 10 to 20 at t 0.25 gives 12.5. A t outside 0 to 1 extrapolates. Before
        // the first call the value is from.
        value = from + (to - from) * t;
    }

    public double getValue() {
        return value;
    }
}
