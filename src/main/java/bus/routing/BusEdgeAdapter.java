/*
 * Wraps an edge together with an owner object, a kind byte, an optional key and a DataMapper, so
 * that this edge data can be carried over to another edge. The copy constructor takes every field
 * except the edge from an existing adapter.
 */
package bus.routing;

import app.reflect.Edge;

class BusEdgeAdapter implements EdgeInfo {
	private Edge edge;

	private Object owner;

	private Object key = null;

	private byte kind;

	private DataMapper context;

	BusEdgeAdapter(Edge edge, Object owner, byte kind, DataMapper context) {
		this.edge = edge;
		this.owner = owner;
		this.kind = kind;
		this.context = context;
	}

	BusEdgeAdapter(Edge edge, Object owner, Object key, DataMapper context) {
		this.edge = edge;
		this.owner = owner;
		this.key = key;
		this.context = context;
		// An adapter built from a key is always of kind KIND_EDGE.
		this.kind = BusElement.KIND_EDGE;
	}

	/**
	 * The given info must be a BusEdgeAdapter, or the cast throws a ClassCastException.
	 */
	BusEdgeAdapter(Edge edge, EdgeInfo orig) {
		BusEdgeAdapter realOrig = (BusEdgeAdapter) orig;
		this.edge = edge;
		owner = realOrig.owner;
		kind = realOrig.kind;
		context = realOrig.context;
		key = realOrig.key;
	}

	public byte getKind() {
		return kind;
	}

	public Object getData() {
		return owner;
	}

	/**
	 * Resolves the edge through the context by key instead of returning the stored edge field,
	 * which only edgeOf returns.
	 */
	public Edge getEdge() {
		return context.getEdgeForDummy(key);
	}

	static Edge edgeOf(BusEdgeAdapter adapter) {
		return adapter.edge;
	}

	static byte setKind(BusEdgeAdapter adapter, byte newKind) {
		return adapter.kind = newKind;
	}

	static Object keyOf(BusEdgeAdapter adapter) {
		return adapter.key;
	}
}
