/*
 * Checks that a guard's check passes on a running thread and throws CancellationException once the
 * current thread is interrupted.
 */
package community;

import static org.junit.Assert.fail;

import app.reflect.Graph;
import java.util.concurrent.CancellationException;
import org.junit.Test;

public class SwitchesTest {
    @Test
    public void guardStopsOnceTheThreadIsInterrupted() {
        Switches guard = Switches.of(new Graph());
        guard.check();
        Thread.currentThread().interrupt();
        try {
            guard.check();
            fail();
        } catch (CancellationException e) {
            // expected
        } finally {
            // Clears the interrupt flag so that it does not leak into later tests run on this
            // thread.
            Thread.interrupted();
        }
    }
}
