/*
 * Checks that a selection listener defers its work inside update batches: a change outside a batch
 * applies at once, while changes inside nested beginUpdate and endUpdate pairs apply exactly once,
 * at the outermost endUpdate.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import app.reflect.Node;

import org.junit.Test;

public class SelectionEventListenerTest {
    /**
     * Counts calls to the overridden applySelection. JUnit makes a new test instance per test, so
     * the count starts at zero.
     */
    private int applied;

    @Test
    public void appliesOnceAfterNestedBatch() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        Node b = graph.createNode();
        SelectionEventListener listener = new SelectionEventListener() {
            protected void applySelection(Graph2D g) {
                applied++;
            }
        };
        // The same listener is registered both as observer and as graph listener, and the test
        // relies on both registrations.
        graph.addObserver(listener);
        graph.addGraphListener(listener);

        graph.setSelected(a, true);
        assertEquals(1, applied);

        graph.beginUpdate();
        graph.setSelected(b, true);
        graph.beginUpdate();
        graph.setSelected(a, false);
        graph.endUpdate();
        graph.createNode();
        // The inner endUpdate leaves the outer batch open, so neither the selection changes nor
        // the node creation have been applied yet.
        assertEquals(1, applied);
        graph.endUpdate();
        assertEquals(2, applied);
    }
}
