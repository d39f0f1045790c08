package app.reflect;

/**
 * Takes a value for a key, such as a node or an edge.
 */
public interface DataAcceptor extends ValueMap {
    /**
     * The typed setters let numbers and flags be stored per key.
     */
    void set(Object key, Object value);

    void setInt(Object key, int value);

    void setDouble(Object key, double value);

    void setBool(Object key, boolean value);
}
