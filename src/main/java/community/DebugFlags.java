package community;

import app.reflect.Graph;

/**
 * The abort guard under the name LouvainOptimizer uses, with its own plain static flag
 * {@link #enabled}, which nothing sets; it stays false.
 */
class DebugFlags extends Switches {
    static boolean enabled;

    /**
     * graph is not read; each call makes a new instance.
     */
    static DebugFlags create(Graph graph) {
        return new DebugFlags();
    }
}
