package app.util.heap;

import app.reflect.Graph;
import app.reflect.Node;

import java.util.Arrays;

/**
 * Binary min-heap of the nodes of a graph by a double key; a node's key can later be lowered or
 * raised.
 */
public class Heap {
    private Node[] nodes;
    private double[] keys;
    // position of each node in the heap by node index, -1 when it is not in the heap
    private int[] pos;
    private int size;

    public Heap(Graph graph) {
        // The arrays are sized by the node count now, so a node added to the graph later has an
        // index past their end.
        int n = graph.nodeCount();
        nodes = new Node[n];
        keys = new double[n];
        pos = new int[n];
        Arrays.fill(pos, -1);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * v must not be in the heap already, and push does not check. At most nodeCount nodes fit.
     */
    public void push(Node v, double key) {
        nodes[size] = v;
        pos[v.index()] = size;
        keys[size] = key;
        up(size++);
    }

    /**
     * Takes out the node with the smallest key.
     */
    public Node pop() {
        // Call this only on a heap that is not empty.
        Node v = nodes[0];
        remove(v);
        return v;
    }

    public void remove(Node v) {
        int i = pos[v.index()];
        pos[v.index()] = -1;
        // The last entry fills the hole. It may need to move either way, so both down and up run.
        // Removing the last entry moves nothing.
        if (--size > i) {
            place(nodes[size], keys[size], i);
            down(i);
            up(i);
        }
    }

    /**
     * Gives the node a new key, smaller or greater than its old one.
     */
    public void decrease(Node v, double key) {
        // v must be in the heap, because pos is -1 otherwise. The key may also be raised, so both
        // directions run.
        int i = pos[v.index()];
        keys[i] = key;
        down(i);
        up(i);
    }

    private void up(int i) {
        Node v = nodes[i];
        double key = keys[i];
        // Parents move down into the hole instead of being swapped, and v is placed once at the
        // end. Index 5 has its parent at (5 - 1) / 2 = 2.
        for (int parent; i > 0 && keys[parent = (i - 1) / 2] > key; i = parent) {
            place(nodes[parent], keys[parent], i);
        }
        place(v, key, i);
    }

    private void down(int i) {
        Node v = nodes[i];
        double key = keys[i];
        for (int child; (child = 2 * i + 1) < size; i = child) {
            // The smaller child is taken, so the heap order holds for both children. Index 2 has
            // children 5 and 6.
            if (child + 1 < size && keys[child + 1] < keys[child]) {
                child++;
            }
            // Ties stop the move, so equal keys stay where they are.
            if (keys[child] >= key) {
                break;
            }
            place(nodes[child], keys[child], i);
        }
        place(v, key, i);
    }

    private void place(Node v, double key, int i) {
        nodes[i] = v;
        keys[i] = key;
        // pos must follow every move, since remove and decrease find nodes through it.
        pos[v.index()] = i;
    }
}
