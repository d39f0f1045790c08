package app.util;

/**
 * Measures the time since it was made.
 */
public class Stopwatch {
    /**
     * This is wall-clock time, so changing the system clock changes the result.
     */
    private final long start = System.currentTimeMillis();

    /**
     * Milliseconds since the stopwatch was made.
     */
    public long elapsed() {
        return System.currentTimeMillis() - start;
    }
}
