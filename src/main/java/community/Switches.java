package community;

import java.util.concurrent.CancellationException;

/**
 * Abort guard of a running algorithm: the caller stops the algorithm by interrupting the thread
 * that runs it, and the algorithm asks the guard at its checkpoints. {@link #flag} is a plain
 * static flag that nothing sets; it stays false.
 */
public class Switches {
    public static boolean flag;

    /**
     * The graph argument is ignored, and every call gives a new guard.
     */
    public static Switches of(Object graph) {
        return new Switches();
    }

    /**
     * Throws a CancellationException once the algorithm is to stop.
     */
    public void check() {
        if (isDone()) {
            throw new CancellationException("interrupted");
        }
    }

    /**
     * Whether the running thread has been interrupted.
     */
    public boolean isDone() {
        // isInterrupted leaves the interrupt flag set, so every later check also reports the stop.
        return Thread.currentThread().isInterrupted();
    }

    /**
     * Whether further work is to be skipped, which is once the algorithm is to stop.
     */
    public boolean isSuppressed() {
        return isDone();
    }
}
