package app.graphml.io;

/**
 * Factory producing objects for a requested class.
 */
public interface ObjectFactory
{
    /**
     * Gets the class to instantiate.
     */
    public Object createInstance(Class objectClass);
}
