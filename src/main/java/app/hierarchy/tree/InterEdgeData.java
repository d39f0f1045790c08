package app.hierarchy.tree;

import app.reflect.Node;

/**
 * Data describing an inter edge: its end nodes, read-only attributes and writable properties.
 * SOURCE_PORT and TARGET_PORT are keys for getProperty and setProperty, not for getAttribute.
 */
public interface InterEdgeData
{
    /**
     * Property key for the source port of the represented inter edges.
     */
    public static final String SOURCE_PORT = "HierarchyManager.InterEdgeData.SOURCE_PORT";

    /**
     * Property key for the target port of the represented inter edges.
     */
    public static final String TARGET_PORT = "HierarchyManager.InterEdgeData.TARGET_PORT";

    /**
     * Retrieves the source node of this inter-edge.
     * 
     * @return the source node of this inter-edge.
     */
    public Node getSourceNode();

    /**
     * Retrieves the target node of this inter-edge.
     * 
     * @return the target node of this inter-edge.
     */
    public Node getTargetNode();

    /**
     * Retrieves the attribute object associated with the specified key.
     * 
     * @param key
     *            a key to the attribute object.
     * @return the attribute object associated with the key.
     */
    public Object getAttribute(final String key);

    /**
     * Retrieves the property associated with the specified key.
     * 
     * @param key
     *            a key to the property to return.
     * @return the property associated with the key.
     */
    public Object getProperty(final String key);

    /**
     * Sets a property for this instance.
     * 
     * @param key
     *            the key part of the property to set.
     * @param value
     *            the value part of the property to set.
     * @return the result of setting the property.
     */
    public Object setProperty(final String key, final Object value);
}
