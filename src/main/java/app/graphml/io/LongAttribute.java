/*
 * Output attribute of LONG type that reads any Number from its provider and writes it as a long.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class LongAttribute extends GraphAttribute
{
    public LongAttribute(String name, GraphmlScope scope)
    {
        super(name, scope, ValueType.LONG);
    }

    protected Object readValue(WriteContext context, Object key)
    {
        // The provider's whole number boxed as a Long; a missing value is 0.
        Object number = getProvider().get(key);
        // longValue truncates fractions, so a Double 2.9 gives 2; a value that is not a Number
        // throws ClassCastException.
        return new Long(number == null ? 0 : ((Number)number).longValue());
    }

    protected void writeValue(WriteContext context, Object value)
    {
        context.getWriter().write(value.toString());
    }
}
