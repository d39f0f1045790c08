package app.hierarchy.tree;

/**
 * Hears of the changes of a {@link HierarchyManager}'s tree.
 */
public interface TreeModelSource {
    void processUpdate(ModelChange change);
}
