package app.options;

import java.util.ArrayList;

/**
 * Enables items of the options while conditions on the values of other items hold, and disables
 * them while they do not; each item follows whenever a value of the options changes.
 */
public class OptionConstraints {
    private final Options options;
    private final ArrayList conditions = new ArrayList();
    private final ArrayList items = new ArrayList();

    public OptionConstraints(Options options) {
        this.options = options;
        // Registers itself, so every setValue on these options re-runs update.
        options.addConstraints(this);
    }

    /**
     * A condition that holds while the named option has the value.
     */
    public Condition valueEquals(final String name, final Object value) {
        return new Condition() {
            public boolean isTrue() {
                // Compared by equals with the current value; the name must be an item of the
                // options.
                return options.get(name).equals(value);
            }
        };
    }

    /**
     * The item named target is enabled while the option named source has the value.
     */
    public void enableOnValueEquals(String source, Object value, String target) {
        // The target item must already have been added.
        enableOnCondition(valueEquals(source, value), options.getItem(target));
    }

    public void enableOnCondition(Condition condition, OptionItem item) {
        // Conditions and items are kept in parallel, matched by index.
        conditions.add(condition);
        items.add(item);
        // Applied once now, so the item is right before any value changes.
        item.setEnabled(condition.isTrue());
    }

    void update() {
        for (int i = 0; i < items.size(); i++) {
            ((OptionItem) items.get(i)).setEnabled(((Condition) conditions.get(i)).isTrue());
        }
    }
}
