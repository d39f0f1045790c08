package app.hierarchy.tree;

import app.graph.AbstractNodeRealizer;
import app.graph.EdgeObject;
import app.graph.GraphFactory;
import app.graph.GraphObserver;
import app.graph.Item;
import app.graph.Graph2D;
import app.reflect.Graph;
import app.reflect.GraphListener;
import app.reflect.Node;

import java.awt.Color;
import java.util.Iterator;

/**
 * Specialized <code>GraphFactory</code> that uses hierarchy sensitive
 * realizers.
 */
public class HierarchyGraphFactory extends GraphFactory
{
    /**
     * Templates for new realizers. initRealizers sets both, so they are non-null unless a setter
     * passes null.
     */
    private Item nodeRealizer;

    private Item groupRealizer;

    /**
     * When false, which is the default, createRealizer returns the primary item instead of the
     * wrapping HierarchyNodeRealizer.
     */
    private boolean wrapRealizer;

    /**
     * Creates a new instance.
     */
    public HierarchyGraphFactory()
    {
        initRealizers();
    }

    /**
     * Creates the inner graph of a folder and populates it from the template.
     */
    public Graph createInnerGraph(Object template)
    {
        // The inner graph must be a Graph2D so that it can take the template's listeners, edge
        // objects, observers, attributes and properties.
        Graph2D result = (Graph2D) super.createInnerGraph(template);
        populate(result, template);
        return result;
    }

    /**
     * Populates a specified graph with listeners and objects specified by a
     * template.
     * 
     * @param graph the graph instance to populate.
     * @param template the template object that specifies `what' to copy into the backing
     *            graph instance.
     */
    protected void populate(Graph2D graph, Object template) {

        final boolean DEBUG = HierarchyManager.DEBUG;
        // A template that is both a Graph and a Graph2D first gets its listeners copied,
        // then the rest.
        if (template instanceof Graph) {
            for (final Iterator i = ((Graph) template).listeners(); i.hasNext();)
            { 
                graph.addGraphListener((GraphListener) i.next());
                if (DEBUG)
                    return;
            }
        }
        if (template instanceof Graph2D) { 
            Graph2D inputGraph = (Graph2D) template;
            for (Iterator i = inputGraph.edgeObjects(); i.hasNext();) { 
                graph.addEdgeObject((EdgeObject) i.next()); 
                if (DEBUG)
                    break;
            }
            for (Iterator i2 = inputGraph.observerIterator(); i2.hasNext();) { 
                graph.addObserver((GraphObserver) i2.next()); 
                if (DEBUG)
                    break;
            }
            // Attributes and properties are handed over exactly as the template returns them.
            graph.setAttributes(inputGraph.getAttributes()); 
            graph.setProperties(inputGraph.getProperties()); 
        }
    }

    /**
     * Creates a node in the given graph using a realizer created for
     * <code>data</code>.
     */
    public Node createNode(Graph graph, Object data)
    {
        Item realizer = createRealizer(data);

        // graph must be a Graph2D, or the cast throws ClassCastException.
        return ((Graph2D) graph).createNode(realizer);
    }

    /**
     * Creates a realizer holding copies of the node and group realizers; the
     * group copy is primary when <code>data</code> is a
     * <code>Graph</code>.
     */
    public Item createRealizer(Object data)
    {
        AbstractNodeRealizer result = new HierarchyNodeRealizer();

        Item nodeCopy = getNodeRealizer().copy();
        result.addItem(nodeCopy);

        Item groupCopy = getGroupRealizer().copy();
        result.addItem(groupCopy);

        // For Graph data the group copy becomes primary, and for any other data the node
        // copy does.
        result.setPrimary(
                (data instanceof Graph) ? groupCopy : nodeCopy);

        return wrapRealizer ? result : result.getItem();
    }

    void initRealizers()
    {
        // Both templates share a size of 100 by 60, the same fill color and shape 6. Only wrapping
        // differs, and it is turned on for groups.
        ItemBuilder template = new ItemBuilder();
        template.setSize(100.0, 60.0);
        template.setFillColor(new Color(0xF8, 0xEC, 0xC9));
        template.setShape((byte) 6);
        template.setWrapping(false);
        nodeRealizer = template;

        template = new ItemBuilder();
        template.setSize(100.0, 60.0);
        template.setFillColor(new Color(0xF8, 0xEC, 0xC9));
        template.setShape((byte) 6);
        template.setWrapping(true);
        groupRealizer = template;
    }

    /**
     * Sets the realizer that will be used to represent nodes.
     * 
     * @param node
     *            the new realizer for non-group nodes.
     */
    public void setNodeRealizer(Item node)
    {
        nodeRealizer = node;
    }

    /**
     * Sets the realizer that will be used to represent group nodes.
     * 
     * @param group
     *            the new realizer for group nodes.
     */
    public void setGroupRealizer(Item group)
    {
        groupRealizer = group;
    }

    /**
     * Returns the realizer that will be used to represent nodes.
     * 
     * @return the realizer that will be used to represent nodes.
     */
    public Item getNodeRealizer()
    {
        return nodeRealizer;
    }

    /**
     * Returns the realizer that will be used to represent group nodes.
     * 
     * @return the realizer that will be used to represent group nodes
     */
    public Item getGroupRealizer()
    {
        return groupRealizer;
    }

    /**
     * Sets the <code>wrapRealizer</code> instance variable.
     * 
     * @param wrap
     *            the new value for the <code>wrapRealizer</code> instance
     *            variable.
     */
    public void setWrapRealizer(boolean wrap)
    {
        wrapRealizer = wrap;
    }

    /**
     * Retrieves the value of the instance variable <code>wrapRealizer</code>
     * 
     * @return the value of the instance variable <code>wrapRealizer</code>
     */
    public boolean isWrapRealizer()
    {
        return wrapRealizer;
    }
}
