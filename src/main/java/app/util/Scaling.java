package app.util;

/**
 * A scale factor that can be changed in place; 1 at first.
 */
public class Scaling {
    /**
     * The factor starts at 1, so scaling is neutral until setFactor is called.
     */
    private double factor = 1;

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }
}
