/*
 * Rendering hint key that accepts only RenderMode values; the integer passed to the superclass is
 * its private key.
 */
package app.graph;

import java.awt.RenderingHints;

final class RenderKey extends RenderingHints.Key
{
    RenderKey()
    {
        super(443556);
    }
    
    public final boolean isCompatibleValue(final Object val)
    {
        return val instanceof RenderMode;
    }
}
