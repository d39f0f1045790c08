/*
 * Output attribute of DOUBLE type that reads a number from its provider and writes it as text.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class DoubleAttribute extends GraphAttribute
{
    public DoubleAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.DOUBLE);
    }

    protected Object readValue(WriteContext context, Object key)
    {
        // Boxed as a Double from the provider's double.
        return new Double(getProvider().getDouble(key));
    }

    protected void writeValue(WriteContext context, Object value)
    {
        // Uses Double.toString: 0.5 writes "0.5", while 1e7 writes "1.0E7".
        context.getWriter().write(value.toString());
    }
}
