package app.hierarchy.tree;

import java.util.Comparator;

/**
 * Compares the <code>toString()</code> representation of objects.
 */
class ToStringComparator implements Comparator
{
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2)
    {
        // Null arguments throw NullPointerException. The order is that of String.compareTo, so it
        // is case-sensitive.
        return o1.toString().compareTo(o2.toString());
    }
}
