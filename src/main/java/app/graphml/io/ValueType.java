/*
 * Type-safe enumeration of attribute value types, each with a name and a sort code. Creating a
 * constant registers it by name for fromName and values; the private constructor keeps the set
 * fixed, so constants compare by identity.
 */
package app.graphml.io;

import util.SortUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the value types for attributes.
 */

public final class ValueType implements Comparable
{
    /**
     * Must stay declared above the constants: static fields initialise in textual order, and each
     * constructor puts into this map.
     */
    private static final Map registry = new HashMap();

    public static final ValueType INT = new ValueType("INT", 1);

    public static final ValueType LONG = new ValueType("LONG", 2);

    public static final ValueType FLOAT = new ValueType("FLOAT", 3);

    public static final ValueType DOUBLE = new ValueType("DOUBLE", 4);

    public static final ValueType STRING = new ValueType("STRING", 5);

    public static final ValueType BOOLEAN = new ValueType("BOOLEAN", 6);

    /**
     * Code 0 sorts COMPLEX before every scalar type.
     */
    public static final ValueType COMPLEX = new ValueType("COMPLEX", 0);

    private final String name;
    private final int code;

    /**
     * Constructor for ValueType
     */
    private ValueType(String name, int code) {
        this.code = code;
        this.name = name;
        registry.put(name, this);
    }

    /**
     * Get name of this ValueType enum object.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Returns all defined value types.
     */
    public static Collection values()
    {
        // A view of the registry's values in hash order, not code order.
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
        // Orders by code: COMPLEX first, then INT through BOOLEAN; a non-ValueType argument throws
        // ClassCastException.
        return SortUtil.compare(this.code, ((ValueType)obj).code);
    }

    /**
     * Exact, case-sensitive name match: "INT" works, while "int" throws IllegalArgumentException.
     */
    public static ValueType fromName(String str)
    {
        if (str == null)
        {
            throw new NullPointerException("String value must not be null");
        }
        if (registry.containsKey(str))
        {
            return (ValueType)registry.get(str);
        }
        else
        {
            throw new IllegalArgumentException("Unknown String value " + str + " for enumeration");
        }
    }
}
