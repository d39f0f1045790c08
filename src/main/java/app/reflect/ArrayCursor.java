package app.reflect;

/**
 * Cursor over a copy of the elements taken when it was made, so the graph or list may change
 * while it runs.
 */
class ArrayCursor implements NodeCursor, EdgeCursor {
    private final Object[] items;
    /**
     * Starts at 0, on the first element.
     */
    private int pos;

    ArrayCursor(Object[] items) {
        this.items = items;
    }

    public boolean ok() {
        // next and prev may carry pos past either end; ok is then false and current throws.
        return pos >= 0 && pos < items.length;
    }

    public Object current() {
        return items[pos];
    }

    public Node node() {
        return (Node) current();
    }

    public Edge edge() {
        return (Edge) current();
    }

    public void next() {
        pos++;
    }

    public void prev() {
        pos--;
    }

    public void toFirst() {
        pos = 0;
    }

    /**
     * On an empty array this sets -1, so ok is false.
     */
    public void toLast() {
        pos = items.length - 1;
    }

    public int size() {
        return items.length;
    }
}
