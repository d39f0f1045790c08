package app.reflect;

/**
 * Takes a flag for a key.
 */
public interface ValueMap {
    /**
     * Only a setter is declared here; reading a flag back needs another interface.
     */
    void setBool(Object key, boolean value);
}
