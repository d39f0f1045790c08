package app.graphml.io;

import util.SortUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the scopes for graphml data elements.
 */
public final class GraphmlScope implements Comparable
{
    /**
     * Must be declared before the constants, because static fields initialise in textual order and
     * each constructor registers itself here.
     */
    private static final Map registry = new HashMap();

    /**
     * Scope covering all element types.
     */
    public static final GraphmlScope ALL = new GraphmlScope("ALL", 31);

    /**
     * Scope representing the graphml node data type (<code>&lt;node&gt;</code>).
     */
    public static final GraphmlScope NODE = new GraphmlScope("NODE", 2);

    /**
     * Scope representing the graphml edge data type (<code>&lt;edge&gt;</code>).
     */
    public static final GraphmlScope EDGE = new GraphmlScope("EDGE", 4);

    /**
     * Scope representing the graphml graph data type (<code>&lt;graph&gt;</code>).
     */
    public static final GraphmlScope GRAPH = new GraphmlScope("GRAPH", 8);

    /**
     * Scope representing the graphml port data type (<code>&lt;port&gt;</code>).
     */
    public static final GraphmlScope PORT = new GraphmlScope("PORT", 16);

    /**
     * Scope representing the graphml root element (<code>&lt;graphml&gt;</code>).
     */
    public static final GraphmlScope GRAPHML = new GraphmlScope("GRAPHML", 1);

    private final String name;
    private final int bit;

    /**
     * Constructor for GraphmlScope
     */
    private GraphmlScope(String name, int bit) {
        // Each single scope holds one power-of-two bit, so compareTo orders GRAPHML, NODE, EDGE,
        // GRAPH, PORT, then ALL.
        this.bit = bit;
        this.name = name;
        registry.put(name, this);
    }

    /**
     * Get name of this GraphmlScope enum object.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Returns all defined scopes.
     */
    public static Collection values()
    {
        // A live view of the registry in hash order, not in bit order.
        return registry.values();
    }

    public String getName()
    {
        return name;
    }

    /**
     * Implements the {@link Comparable} interface for this object.
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException for anything other than a GraphmlScope.
        return SortUtil.compare(this.bit, ((GraphmlScope)obj).bit);
    }

    /**
     * Lookup is by exact, case-sensitive constant name such as "NODE".
     */
    public static GraphmlScope fromName(String str)
    {
        if (str == null)
        {
            throw new NullPointerException("String value must not be null");
        }
        if (registry.containsKey(str))
        {
            return (GraphmlScope)registry.get(str);
        }
        else
        {
            throw new IllegalArgumentException("Unknown String value " + str + " for enumeration");
        }
    }
}
