package app.util;

import community.Switches;

/**
 * The abort guard under the name app.pathfind uses.
 */
public class ProgressGuard extends Switches {
    public static ProgressGuard forGraph(Object graph) {
        return new ProgressGuard();
    }
}
