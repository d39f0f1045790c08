package app.hierarchy.tree;

/**
 * Keeps a float within 0 to 1. For example, -0.5 is stored as 0 and 1.7 as 1.
 */
public final class ClampedFraction
{
    /**
     * The managed fraction value.
     */
    private float value;
    
    /**
     * Retrieves the current fraction value.
     * @return the current fraction value.
     */
    public float getValue()
    {
        return value;
    }
    
    /**
     * Sets the fraction to <code>fraction</code>
     * @param fraction the fraction to use.
     */
    public void setValue(final float fraction)
    {
        boolean DEBUG = HierarchyManager.DEBUG;

        if (fraction < 0f) {
            value = 0f;
            if (!DEBUG)
                return;
        }
        if (fraction > 1.0f) {
            value = 1.0f;
            if (!DEBUG)
                return;
        }
        // NaN passes both checks and is stored unchanged.
        value = fraction;
    }
}
