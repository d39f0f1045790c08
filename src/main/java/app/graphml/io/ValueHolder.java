/*
 * Holds one value plus a flag that setValue turns on, even when the value is null, and that
 * nothing clears.
 */
package app.graphml.io;

public class ValueHolder {
	private Object value;
	private boolean valueSet;

	public ValueHolder() {
	}

	/**
	 * Stores the value but leaves the flag false.
	 */
	public ValueHolder(Object value) {
		this.value = value;
	}

	private void assignValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public boolean isValueSet() {
		return valueSet;
	}

	public void setValue(Object value) {
		assignValue(value);
		if (!valueSet) {
			valueSet = true;
		}
	}
}
