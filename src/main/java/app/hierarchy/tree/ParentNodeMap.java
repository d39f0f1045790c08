package app.hierarchy.tree;

import app.reflect.Node;
import app.util.Mapper;

/**
 * An implementation of <code>Mapper</code> that delegates calls to
 * {@link HierarchyManager#parentOf(Node)}.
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
        // Keys must be Node instances; any other key throws ClassCastException.
        return manager.parentOf((Node) key);
    }
}
