package layout.hierarchic;

/**
 * Describes a value with flags and a child object.
 */
public interface FlaggedValue {
	/**
	 * KIND_PRIMARY and KIND_SECONDARY are distinct byte values, the same type as the flag
	 * parameter of setFlag and hasFlag.
	 */
	byte KIND_PRIMARY = 1;

	byte KIND_SECONDARY = 2;

	/**
	 * Returns the currently stored object value.
	 * 
	 * @return the currently stored object value
	 */
	Object getValue();

	/**
	 * Sets the new value.
	 * 
	 * @param value
	 *            the new value
	 */
	void setValue(final Object value);

	/**
	 * Returns a child object.
	 * @return a child object
	 */
	Object getChild();

	/**
	 * Sets a flag.
	 * 
	 * @param flag
	 *            the flag that has to be set
	 * @param value
	 *            the new state
	 */
	void setFlag(byte flag, boolean value);

	/**
	 * Checks whether a flag is set.
	 * 
	 * @param flag
	 *            the flag that has to be checked
	 * @return <code>true</code> if the flag is set, <code>false</code> otherwise
	 */
	boolean hasFlag(byte flag);
}
