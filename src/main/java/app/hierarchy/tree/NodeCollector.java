/*
 * Visitor that appends each visited node to the layer passed at construction, in the order visits
 * arrive.
 */
package app.hierarchy.tree;

import app.reflect.Layer;
import app.reflect.Node;

class NodeCollector implements NodeVisitor
{
    private final Layer nodes;
    private final HierarchyManager manager;

    NodeCollector(HierarchyManager theManager, Layer theNodes)
    {
        manager = theManager;
        nodes = theNodes;
    }

    public void visitNode(Node node)
    {
        nodes.add(node);
    }
}
