package app.util;

/**
 * Gives a pair of values.
 */
public interface PairSource {
    /**
     * The two numbers are read separately; the interface does not tie them together.
     */
    double getFirst();

    double getSecond();
}
