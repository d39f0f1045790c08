package L.W.W;

import app.reflect.DataAcceptor;
import app.reflect.DataProvider;

import java.util.Arrays;

/**
 * Binary min-heap of objects by an int key; a queued object's key can be changed and the object
 * taken out. The slot of each queued object is kept in the given map, read through the provider
 * and written through the acceptor (usually one map given twice).
 */
public class IntKeyHeap {
    private Object[] items;
    private int[] keys;
    private int size;
    private final DataProvider slots;
    private final DataAcceptor slotStore;

    public IntKeyHeap(int capacity, DataProvider slots, DataAcceptor slotStore) {
        // A capacity below 1 becomes 1, so doubling in add always grows the array; 2 * 0 would
        // stay 0.
        items = new Object[Math.max(capacity, 1)];
        keys = new int[items.length];
        this.slots = slots;
        this.slotStore = slotStore;
    }

    /**
     * Queues the object with the key.
     */
    public void add(Object o, int key) {
        if (size == items.length) {
            items = Arrays.copyOf(items, 2 * size);
            keys = Arrays.copyOf(keys, 2 * size);
        }
        place(o, key, size);
        up(size++);
    }

    public boolean contains(Object o) {
        // Relies on the map giving null for objects never added; remove sets the slot back to
        // null.
        return slots.get(o) != null;
    }

    /**
     * The object with the smallest key, left in the queue, or null when it is empty.
     */
    public Object peek() {
        return size == 0 ? null : items[0];
    }

    /**
     * Gives the queued object a new key, smaller or greater than its old one.
     */
    public void setKey(Object o, int key) {
        // The object must be queued. Calling both down and up handles a key that grew or shrank;
        // only one of them moves the object.
        int i = slots.getInt(o);
        keys[i] = key;
        down(i);
        up(i);
    }

    public void remove(Object o) {
        int i = slots.getInt(o);
        slotStore.set(o, null);
        // When the removed object was last, nothing moves. Otherwise the last object fills the
        // hole and sifts either way.
        if (--size > i) {
            place(items[size], keys[size], i);
            down(i);
            up(i);
        }
        // Drops the reference at the freed end slot.
        items[size] = null;
    }

    public int getKey(Object o) {
        return keys[slots.getInt(o)];
    }

    private void up(int i) {
        Object o = items[i];
        int key = keys[i];
        // The comparison is strict, so an equal key stops the climb and ties stay in place.
        for (int parent; i > 0 && keys[parent = (i - 1) / 2] > key; i = parent) {
            place(items[parent], keys[parent], i);
        }
        place(o, key, i);
    }

    private void down(int i) {
        Object o = items[i];
        int key = keys[i];
        for (int child; (child = 2 * i + 1) < size; i = child) {
            if (child + 1 < size && keys[child + 1] < keys[child]) {
                child++;
            }
            if (keys[child] >= key) {
                break;
            }
            place(items[child], keys[child], i);
        }
        place(o, key, i);
    }

    private void place(Object o, int key, int i) {
        items[i] = o;
        keys[i] = key;
        // Every move records the new slot, which keeps contains, setKey and remove pointing at the
        // right index.
        slotStore.setInt(o, i);
    }
}
