package app.util;

/**
 * Gives a value.
 */
public interface ValueSource {
    /**
     * A single number; the interface leaves its unit and range open.
     */
    double getValue();
}
