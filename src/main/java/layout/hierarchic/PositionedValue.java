/*
 * Bundles a value with a position, a type byte and an int of flags; all are set once in a
 * constructor and are only read afterwards through getters.
 */
package layout.hierarchic;

/**
 * Holds a typed value together with a position and flags.
 */
class PositionedValue {
	private Object value;

	private int position;

	private byte type;

	private int flags = 0;

	private static final byte NONE = 0;

	private static final byte LEFT = -1;

	private static final byte RIGHT = 1;

	private static final byte BOTH = 2;

	private static final byte OUTER = -2;

	public int getFlags() {
		return flags;
	}

	public byte getType() {
		return type;
	}

	/**
	 * Shorter form that passes 0 for flags, the same as the field's initial value.
	 */
	public PositionedValue(final byte type, final Object value, final int position) {
		this(type, value, position, 0);
	}

	public PositionedValue(final byte type, final Object value, final int position, final int flags) {
		this.value = value;
		this.position = position;
		this.type = type;
		this.flags = flags;
	}

	public Object getValue() {
		return value;
	}

	public int getPosition() {
		return position;
	}
}
