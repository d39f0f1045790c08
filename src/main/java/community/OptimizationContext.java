package community;

import app.util.Stopwatch;

/**
 * Time limit and stopwatch of an optimization run.
 */
class OptimizationContext {
    private final long timeLimit;
    /**
     * Null until setStopwatch() is called.
     */
    private Stopwatch stopwatch;

    /**
     * The run stops once more than timeLimit milliseconds have passed.
     */
    OptimizationContext(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * A null context throws NullPointerException in each accessor.
     */
    static void setStopwatch(OptimizationContext context, Stopwatch stopwatch) {
        context.stopwatch = stopwatch;
    }

    static Stopwatch getStopwatch(OptimizationContext context) {
        return context.stopwatch;
    }

    /**
     * In milliseconds.
     */
    static long getTimeLimit(OptimizationContext context) {
        return context.timeLimit;
    }
}
