package app.reflect;

/**
 * A cell of an {@link ItemList}, holding one element.
 */
public class ListCell {
    Object info;
    ListCell prev;
    ListCell next;

    /**
     * Cells are made and linked only within this package; prev and next stay null until linked.
     */
    ListCell(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }

    public ListCell next() {
        return next;
    }

    public ListCell previous() {
        return prev;
    }
}
