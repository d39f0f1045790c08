package community;

import app.reflect.DataHandler;

/**
 * The abort guard under the name LouvainOptimizer uses, with its own obfuscator flag
 * {@link #enabled}, which stays false.
 */
class DebugFlags extends Switches {
    static boolean enabled;

    static DebugFlags create(DataHandler graph) {
        return new DebugFlags();
    }
}
