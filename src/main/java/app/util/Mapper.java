package app.util;

import app.reflect.EdgeMap;
import app.reflect.NodeMap;

/**
 * Base of maps and providers. get gives null and set is unsupported until a subclass overrides
 * them; the typed getters and setters go through get and set, a missing number reading as 0.
 */
public abstract class Mapper implements NodeMap, EdgeMap {
    public Object get(Object key) {
        return null;
    }

    public int getInt(Object key) {
        Object value = get(key);
        // Null reads as 0. A value that is not a Number makes the cast fail, and intValue drops
        // fractions.
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double getDouble(Object key) {
        Object value = get(key);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public boolean getBool(Object key) {
        Object value = get(key);
        // Null reads as false. A value that is not a Boolean makes the cast fail.
        return value != null && ((Boolean) value).booleanValue();
    }

    public void set(Object key, Object value) {
        // The map is read-only until this is overridden, so the typed setters throw too.
        throw new UnsupportedOperationException();
    }

    public void setInt(Object key, int value) {
        set(key, new Integer(value));
    }

    public void setDouble(Object key, double value) {
        set(key, new Double(value));
    }

    public void setBool(Object key, boolean value) {
        set(key, Boolean.valueOf(value));
    }
}
