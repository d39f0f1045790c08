package community;

import java.util.PriorityQueue;

/**
 * Min-heap of the open labels of a PathSearch.
 */
class Heap extends PriorityQueue {
    Heap(int capacity, LabelCostComparator comparator) {
        super(capacity, comparator);
    }

    /**
     * The element at the given place of the heap; place 0 holds the smallest.
     */
    Object get(int index) {
        // Beyond place 0 the order is the queue's internal array order, not sorted; each call
        // copies the queue.
        return index == 0 ? peek() : toArray()[index];
    }

    Object removeMin() {
        return poll();
    }
}
