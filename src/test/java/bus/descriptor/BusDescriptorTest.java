/*
 * Tests that BusDescriptor rejects negative node limits before and after with
 * IllegalArgumentException and keeps the limits set earlier, 3 and 2.
 */
package bus.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BusDescriptorTest {
    @Test
    public void negativeLimitIsRefusedAndOldValueKept() {
        BusDescriptor descriptor = new BusDescriptor();
        descriptor.setMaxNodesBefore(3);
        descriptor.setMaxNodesAfter(2);
        try {
            descriptor.setMaxNodesBefore(-1);
            // Reached only if no exception was thrown.
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            descriptor.setMaxNodesAfter(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(3, descriptor.getMaxNodesBefore());
        assertEquals(2, descriptor.getMaxNodesAfter());
    }
}
