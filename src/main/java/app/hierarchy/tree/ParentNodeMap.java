package app.hierarchy.tree;

import app.reflect.Node2;
import app.util.Mapper;

/**
 * An implementation of <code>Mapper</code> that delegates calls to
 * {@link HierarchyManager#parentOf(Node2)}.
 */
class ParentNodeMap extends Mapper
{
    private final HierarchyManager manager;

    ParentNodeMap(HierarchyManager theManager)
    {
        manager = theManager;
    }

    /**
     * @see app.util.Mapper#get(java.lang.Object)
     */
    public Object get(Object key)
    {
        // Keys must be Node2 instances; any other key throws ClassCastException.
        return manager.parentOf((Node2) key);
    }
}
