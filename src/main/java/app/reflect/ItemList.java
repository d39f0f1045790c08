package app.reflect;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Doubly linked list of elements, each held in a {@link ListCell}.
 */
public class ItemList extends AbstractCollection {
    private ListCell first;
    private ListCell last;
    /**
     * Kept by the insert and remove methods; clear sets it back to 0.
     */
    private int size;

    public boolean add(Object o) {
        addLast(o);
        return true;
    }

    public ListCell addFirst(Object o) {
        return insertBefore(o, first);
    }

    public ListCell addLast(Object o) {
        return insertBefore(o, null);
    }

    /**
     * Adds the cursor's elements from its current position on.
     */
    public void addAll(Cursor c) {
        // Consumes the cursor, leaving it past its end.
        for (; c.ok(); c.next()) {
            add(c.current());
        }
    }

    /**
     * Inserts o before the cell, or last when the cell is null.
     */
    public ListCell insertBefore(Object o, ListCell cell) {
        ListCell c = new ListCell(o);
        c.next = cell;
        // Appending links after the last cell, otherwise after the cell's predecessor.
        c.prev = cell == null ? last : cell.prev;
        // No predecessor means the new cell is the head.
        if (c.prev == null) {
            first = c;
        } else {
            c.prev.next = c;
        }
        if (cell == null) {
            last = c;
        } else {
            cell.prev = c;
        }
        size++;
        return c;
    }

    /**
     * Inserts o after the cell, or first when the cell is null.
     */
    public ListCell insertAfter(Object o, ListCell cell) {
        // With a null cell this inserts before the head; on an empty list the new cell becomes
        // both first and last.
        return insertBefore(o, cell == null ? first : cell.next);
    }

    /**
     * The cell must belong to this list; its own links are left as they are.
     */
    public Object removeCell(ListCell c) {
        if (c.prev == null) {
            first = c.next;
        } else {
            c.prev.next = c.next;
        }
        if (c.next == null) {
            last = c.prev;
        } else {
            c.next.prev = c.prev;
        }
        size--;
        return c.info;
    }

    /**
     * Removes the first cell holding o.
     */
    public boolean remove(Object o) {
        ListCell c = findCell(o);
        if (c != null) {
            removeCell(c);
        }
        return c != null;
    }

    /**
     * Removes the element the cursor stands on.
     */
    public void removeAt(Cursor c) {
        // Removes the first equal element, which may lie before the cursor's position when the
        // list holds duplicates.
        remove(c.current());
    }

    public void clear() {
        // Drops all cells at once without unlinking them one by one.
        first = last = null;
        size = 0;
    }

    public int size() {
        return size;
    }

    /**
     * Position of the first cell holding o, or -1.
     */
    public int indexOf(Object o) {
        int i = 0;
        for (ListCell c = first; c != null; c = c.next, i++) {
            // Elements match by equals, and null matches only null.
            if (o == null ? c.info == null : o.equals(c.info)) {
                return i;
            }
        }
        return -1;
    }

    public ListCell findCell(Object o) {
        for (ListCell c = first; c != null; c = c.next) {
            if (o == null ? c.info == null : o.equals(c.info)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The cell before c, or the last cell when c is the first.
     */
    public ListCell cyclicPred(ListCell c) {
        // Treats the list as a ring.
        return c.prev == null ? last : c.prev;
    }

    public Object first() {
        // On an empty list this throws NullPointerException.
        return first.info;
    }

    public Object last() {
        return last.info;
    }

    public ListCell firstCell() {
        return first;
    }

    public ListCell lastCell() {
        return last;
    }

    public Object popFirst() {
        // On an empty list removeCell gets null and throws NullPointerException.
        return removeCell(first);
    }

    public Object popLast() {
        return removeCell(last);
    }

    /**
     * Orders the elements; the cells stay in place and take the elements in the new order.
     */
    public void sort(Comparator comparator) {
        Object[] all = toArray();
        // Arrays.sort on objects is stable, so equal elements keep their order.
        Arrays.sort(all, comparator);
        int i = 0;
        for (ListCell c = first; c != null; c = c.next) {
            // A cell held from before the sort may now hold a different element.
            c.info = all[i++];
        }
    }

    public Cursor cursor() {
        // A copy, so the list may change while the cursor runs.
        return new ArrayCursor(toArray());
    }

    public Iterator iterator() {
        return new Iterator() {
            // Walks the live cells, so the iteration sees changes made behind the current cell.
            private ListCell cell = first;

            public boolean hasNext() {
                return cell != null;
            }

            public Object next() {
                Object o = cell.info;
                cell = cell.next;
                return o;
            }
        };
    }
}
