/*
 * Output attribute of INT type that boxes the provider's int and writes it in decimal.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class IntegerAttribute extends GraphAttribute
{
    public IntegerAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.INT);
    }

    protected Object readValue(WriteContext context, Object key)
    {
        // Boxed as an Integer from the provider's int.
        return new Integer(getProvider().getInt(key));
    }

    protected void writeValue(WriteContext context, Object value)
    {
        // Integer.toString gives plain decimal with a leading minus for negatives, such as "-42".
        context.getWriter().write(value.toString());
    }
}
