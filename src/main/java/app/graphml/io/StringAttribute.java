/*
 * A string attribute whose value-set flag follows whether the current value is non-null. When the
 * value is null, writing emits nothing.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.WriteContext;

public class StringAttribute extends GraphAttribute {
	public StringAttribute(String name, GraphmlScope scope) {
		super(name, scope, ValueType.STRING);
		// This calls the overridden setValue with null, which already clears the flag.
		this.setValue(null);
		setValueSet(false);
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		if (value != null) {
			setValueSet(true);
			return;
		}
		setValueSet(false);
	}

	protected void writeValue(WriteContext context, Object value) {
		if (value != null) {
			context.getWriter().write((String) value);
		}
	}
}
