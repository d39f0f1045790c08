/*
 * Output attribute of FLOAT type; values are read as doubles, narrowed to Float and written as
 * text.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class FloatAttribute extends GraphAttribute
{
    public FloatAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.FLOAT);
    }

    protected Object readValue(WriteContext context, Object key)
    {
        // Narrows the provider's double to float precision.
        return new Float(getProvider().getDouble(key));
    }

    protected void writeValue(WriteContext context, Object value)
    {
        // Float.toString shows the narrowing: a provider value of 16777217.0 is written as
        // "1.6777216E7".
        context.getWriter().write(value.toString());
    }

}
