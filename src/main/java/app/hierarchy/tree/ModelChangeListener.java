package app.hierarchy.tree;

/**
 * Hears of the changes of a {@link HierarchyManager}'s tree.
 */
public interface ModelChangeListener {
    /**
     * Called for every change, including the batch begin and end markers.
     */
    void processUpdate(ModelChange change);
}
