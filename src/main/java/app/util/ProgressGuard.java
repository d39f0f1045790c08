package app.util;

import community.Switches;

/**
 * The abort guard that the label path search asks at its checkpoints.
 */
public class ProgressGuard extends Switches {
    public static ProgressGuard forGraph(Object graph) {
        // The graph is not read, and each call makes a new guard.
        return new ProgressGuard();
    }
}
