package app.reflect;

/**
 * Gives a value for a key, such as a node or an edge.
 */
public interface DataProvider {
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    /**
     * RouteBase asks this of each label to learn whether it is fixed.
     */
    boolean getBool(Object key);
}
