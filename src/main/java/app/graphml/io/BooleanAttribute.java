/*
 * Output attribute of BOOLEAN type that reads a flag from its data provider and writes it as text.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class BooleanAttribute extends GraphAttribute
{
    public BooleanAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.BOOLEAN);
    }

    protected Object readValue(WriteContext context, Object key)
    {
        // Returned as the provider gives it, without further conversion.
        return getProvider().getBool(key);
    }

    protected void writeValue(WriteContext context, Object value)
    {
        // Writes value.toString(); a null value throws NullPointerException here.
        context.getWriter().write(value.toString());
    }
}
