/*
 * Holds the routing data for one node: kind, owner, lookup keys, index, order and a payload, plus
 * a DataMapper that turns keys into nodes. Each constructor fills a different subset of the fields
 * and fixes the kind. The copy constructor takes every field except the node from another
 * instance. Static helpers read and set the fields that have no public accessor.
 */
package bus.routing;

import app.reflect.Node;

class BusElementImpl implements BusElement {
	private Node node;

	private byte kind;

	Object altKey = null;

	Object owner;

	/**
	 * Stays at -1 until setIndexOf assigns an index.
	 */
	private int index = -1;

	Object key = null;

	private Object secondary = null;

	/**
	 * Stays at Integer.MAX_VALUE until setOrderOf assigns an order.
	 */
	private int order = Integer.MAX_VALUE;

	private Object payload = null;

	private DataMapper context;

	BusElementImpl(Node node, Object owner, Object altId, byte kind, DataMapper context) {
		this.node = node;
		this.owner = owner;
		this.altKey = altId;
		this.kind = kind;
		this.context = context;
	}

	BusElementImpl(Node node, Object owner, Object altId, Object key, byte kind, Object data, DataMapper context) {
		this.node = node;
		this.owner = owner;
		this.payload = data;
		this.altKey = altId;
		this.key = key;
		this.kind = kind;
		this.context = context;
	}

	/**
	 * The key is the owner itself, so getNode resolves the owner through the context; start picks
	 * KIND_EDGE, and otherwise the kind is KIND_NODE.
	 */
	BusElementImpl(Node node, Object owner, boolean start, Object labelCfg, DataMapper context) {
		this.node = node;
		this.owner = owner;
		key = owner;
		payload = labelCfg;
		this.context = context;
		this.kind = start ? BusElement.KIND_EDGE : BusElement.KIND_NODE;
	}

	BusElementImpl(Node node, Object owner, Object key, DataMapper context) {
		this.node = node;
		this.owner = owner;
		this.key = key;
		kind = BusElement.KIND_EDGE;
		this.context = context;
	}

	/**
	 * Throws a ClassCastException if orig is not a BusElementImpl.
	 */
	BusElementImpl(Node node, BusElement orig) {
		BusElementImpl realOrig = (BusElementImpl) orig;
		this.node = node;
		owner = realOrig.owner;
		payload = realOrig.payload;
		kind = realOrig.kind;
		secondary = realOrig.secondary;
		altKey = realOrig.altKey;
		index = realOrig.index;
		order = realOrig.order;
		key = realOrig.key;
		context = realOrig.context;
	}

	/**
	 * Builds a bus-kind element; apart from the copy constructor, this is the only constructor
	 * that sets secondary.
	 */
	BusElementImpl(Node node, Object owner, Object secondary, Object key, DataMapper context) {
		this.node = node;
		this.owner = owner;
		this.secondary = secondary;
		this.key = key;
		this.kind = BusElement.KIND_BUS;
		this.context = context;
	}

	public Object getPayload() {
		return payload;
	}

	/**
	 * Looks the node up through the context by key rather than returning the stored node field,
	 * which only nodeOf gives back.
	 */
	public Node getNode() {
		return context.getNodeForDummy(key);
	}

	public int getIndex() {
		return index;
	}

	public byte getKind() {
		return kind;
	}

	public Object getOwner() {
		return owner;
	}

	/**
	 * Resolves altKey through the context's object lookup, which is a different lookup from the
	 * one getNode uses.
	 */
	public Node getAltNode() {
		return context.getNodeForObject(altKey);
	}

	/**
	 * Replaces the stored node and returns the new value.
	 */
	static Node nodeOf(BusElementImpl element, Node node) {
		return element.node = node;
	}

	static Node nodeOf(BusElementImpl element) {
		return element.node;
	}

	static int setIndexOf(BusElementImpl element, int index) {
		return element.index = index;
	}

	static Object payloadOf(BusElementImpl element) {
		return element.payload;
	}

	static int setOrderOf(BusElementImpl element, int order) {
		return element.order = order;
	}

	static int orderOf(BusElementImpl element) {
		return element.order;
	}

	static Object secondaryOf(BusElementImpl element) {
		return element.secondary;
	}
}
