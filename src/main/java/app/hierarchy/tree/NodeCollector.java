package app.hierarchy.tree;

import app.reflect.Layer;
import app.reflect.Node;

/**
 * Adds every visited node to the layer passed in, in the order they are visited.
 */
class NodeCollector implements NodeVisitor
{
    private final Layer nodesToBeRemoved;
    private final HierarchyManager manager;

    NodeCollector(HierarchyManager m, Layer c)
    {
        manager = m;
        nodesToBeRemoved = c;
    }

    public void visitNode(Node n)
    {
        nodesToBeRemoved.add(n);
    }
}
