package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class LongAttribute extends GraphAttribute
{
    public LongAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.LONG);
    }

    protected Object readValue(WriteContext context, Object value)
    {
        // The reader's int result is boxed as a Long.
        return new Long(getReader().getInt(value));
    }

    protected void writeValue(WriteContext context, Object value)
    {
        // Written through toString(), so a null value throws here.
        context.getWriter().write(value.toString());
    }
}
