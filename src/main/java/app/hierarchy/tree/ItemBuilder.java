package app.hierarchy.tree;

/**
 * The realizer that {@link HierarchyGraphFactory} sets up as template of its nodes.
 */
public class ItemBuilder extends GroupNodeRealizer {
    /**
     * The byte is stored as given, without a range check.
     */
    public void setShape(byte shape) {
        this.shape = shape;
    }

    /**
     * Whether the copies start open, showing their members.
     */
    public void setWrapping(boolean wrapping) {
        setOpen(this, wrapping);
    }
}
