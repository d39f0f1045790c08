package app.options;

import java.util.Arrays;

/**
 * One named value of {@link Options}: a choice among names, a boolean, or an int within a range.
 * An item that is not enabled keeps its value, which is still read.
 */
public class OptionItem {
    private final Options owner;
    private final String name;
    private final Object[] choices;
    private final int min;
    private final int max;
    private Object value;
    private boolean enabled = true;

    OptionItem(Options owner, String name, Object value, Object[] choices, int min, int max) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.choices = choices;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Sets the value, which must be of the item's kind: one of the choices, a Boolean, or an
     * Integer within the range. The constraints of the options then update.
     */
    public void setValue(Object value) {
        // The kind is the class of the current value, so null never passes. Example: an int item
        // from 1 to 10 rejects 11 and "5".
        if (!this.value.getClass().isInstance(value) || choices != null && !Arrays.asList(choices).contains(value)
                || value instanceof Integer && (((Integer) value).intValue() < min || ((Integer) value).intValue() > max)) {
            throw new IllegalArgumentException(name + ": " + value);
        }
        this.value = value;
        // Update runs after the value is stored, so conditions see the new value.
        owner.update();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Changes only the flag: the value stays, and constraints are not updated.
        this.enabled = enabled;
    }
}
