package app.options;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The named options of a layout module, in the order they were added.
 */
public class Options {
    private final String name;
    private final LinkedHashMap items = new LinkedHashMap();
    private final ArrayList constraints = new ArrayList();

    public Options(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds a choice among the values, the one at the index chosen.
     */
    public OptionItem addEnum(String name, String[] values, int index) {
        // The index picks the first value and must lie within the values; the range 0 to 0 applies
        // to Integer values only.
        return add(new OptionItem(this, name, values[index], values, 0, 0));
    }

    public OptionItem addBool(String name, boolean value) {
        return add(new OptionItem(this, name, Boolean.valueOf(value), null, 0, 0));
    }

    /**
     * Adds an int option whose values lie from min to max.
     */
    public OptionItem addInt(String name, int value, int min, int max) {
        return add(new OptionItem(this, name, new Integer(value), null, min, max));
    }

    private OptionItem add(OptionItem item) {
        // A second item of the same name replaces the first but keeps its place in the order.
        items.put(item.getName(), item);
        return item;
    }

    public OptionItem getItem(String name) {
        // Null for an unknown name; set and get then throw a NullPointerException.
        return (OptionItem) items.get(name);
    }

    public void set(String name, Object value) {
        getItem(name).setValue(value);
    }

    public Object get(String name) {
        return getItem(name).getValue();
    }

    public String getString(String name) {
        // The casts throw a ClassCastException when the item is of another kind.
        return (String) get(name);
    }

    public boolean getBool(String name) {
        return ((Boolean) get(name)).booleanValue();
    }

    public int getInt(String name) {
        return ((Integer) get(name)).intValue();
    }

    void addConstraints(OptionConstraints c) {
        constraints.add(c);
    }

    /**
     * Lets the constraints enable or disable their items after a value changed.
     */
    void update() {
        // Constraints run in the order they were made, each setting all its items again.
        for (Iterator it = constraints.iterator(); it.hasNext();) {
            ((OptionConstraints) it.next()).update();
        }
    }
}
