package app.layout.algorithms;

import java.util.HashMap;

/**
 * Holds defaults by key for a context; {@link #configure} sets them when it is made.
 */
class ContextDefaults {
    /**
     * The context the defaults are for; null for all.
     */
    protected Object context;
    private final HashMap defaults = new HashMap();

    ContextDefaults() {
        // Called from the constructor: the map of defaults already exists, but fields of a
        // subclass are not yet set.
        configure();
    }

    protected void configure() {
    }

    public void setDefault(Object key, Object value) {
        defaults.put(key, value);
    }

    public Object getDefault(Object key) {
        return defaults.get(key);
    }
}
