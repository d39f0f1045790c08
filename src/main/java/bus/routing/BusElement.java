/*
 * Describes a node's role in bus routing: its kind (one of the five constants, numbered 0 to 4),
 * its node, index and owner, and an alternative node.
 */
package bus.routing;

import app.reflect.Node;

public interface BusElement {
	public static final byte KIND_NODE = (byte) 0;

	public static final byte KIND_EDGE = (byte) KIND_NODE + 1;

	public static final byte KIND_LABEL = (byte) KIND_EDGE + 1;

	public static final byte KIND_PORT = (byte) KIND_LABEL + 1;

	public static final byte KIND_BUS = (byte) KIND_PORT + 1;

	Node getNode();

	int getIndex();

	byte getKind();

	Object getOwner();

	Node getAltNode();
}
