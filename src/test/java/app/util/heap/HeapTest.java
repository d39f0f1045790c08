/*
 * Tests that Heap pops nodes by smallest key after keys are lowered, raised and removed.
 */
package app.util.heap;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.reflect.Graph;
import app.reflect.Node;

import org.junit.Test;

public class HeapTest {
    @Test
    public void popsBySmallestKeyAfterKeysMoveEitherWay() {
        Graph graph = new Graph();
        Node[] v = new Node[5];
        for (int i = 0; i < v.length; i++) {
            v[i] = graph.createNode();
        }
        Heap heap = new Heap(graph);
        for (int i = 0; i < v.length; i++) {
            heap.push(v[i], i);
        }
        // Keys start at 0 to 4 by index; then v4 drops to -1, v0 rises to 10 and v2 leaves.
        heap.decrease(v[4], -1);
        heap.decrease(v[0], 10);
        heap.remove(v[2]);
        // The pops therefore come as v4 (-1), v1 (1), v3 (3) and v0 (10).
        assertSame(v[4], heap.pop());
        assertSame(v[1], heap.pop());
        assertSame(v[3], heap.pop());
        assertSame(v[0], heap.pop());
        assertTrue(heap.isEmpty());
    }
}
