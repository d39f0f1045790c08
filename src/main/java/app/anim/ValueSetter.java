package app.anim;

/**
 * Takes the fraction of an animation's time, from 0 to 1.
 */
public interface ValueSetter {
    /**
     * Interpolator maps t linearly, with 0 and 1 as the ends.
     */
    void set(double t);
}
