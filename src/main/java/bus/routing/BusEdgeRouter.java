package bus.routing;

import L.J.LB;
import L.J.SA;
import L.J.W2;
import app.reflect.Node;
import app.reflect.Edge;

/**
 * Default strategy that builds bus nodes, port nodes and target nodes with fixed sizes and copies
 * node labels onto them.
 */
public class BusEdgeRouter implements BusLayoutStrategy {
	/**
	 * Bus, source and target nodes all default to 40 by 30; labelSizeFor returns these shared
	 * instances, so they must not be modified.
	 */
	private static final L.e.Y busLabelSize = new L.e.Y(40d, 30d);

	private static final L.e.Y sourceLabelSize = new L.e.Y(40d, 30d);

	private static final L.e.Y targetLabelSize = new L.e.Y(40d, 30d);

	private static final L.e.G labelInsets = new L.e.G(5d, 5d, 5d, 5d);

	/**
	 * Creates an edge between the two nodes, directed from <code>source</code>
	 * to <code>target</code> if <code>forward</code> is set and the other way
	 * round otherwise, and links it to the original edge.
	 */
	public Edge routeEdge(DataMapper context, Node source, Node target, Object edge, boolean forward) {
		// The original edge is passed either way, so the link to it survives the reversal.
		Edge newEdge = forward ? context.createEdge(source, target, edge) : context.createEdge(target, source, edge);
		BusRouting.link(context.getEdgeForDummy(edge), newEdge);
		return newEdge;
	}

	/**
	 * Creates a node for the bus, sizes it and copies the labels of the
	 * original node onto it.
	 */
	public Node createBusNode(DataMapper context, app.reflect.ItemList nodes, Object original) {
		Node busRep = context.createNode(null);
		context.getGraph().W(busRep, labelSizeFor(context, original, BusElement.KIND_BUS));
		placeLabels(context.getNodeForDummy(original), busRep, context, true);
		return busRep;
	}

	/**
	 * Creates a new node and gives it the size for its kind.
	 */
	public Node createSourceNode(DataMapper context, Object source) {
		Node dummy = context.createNode(null);
		context.getGraph().W(dummy, labelSizeFor(context, source, BusElement.KIND_PORT));
		return dummy;
	}

	/**
	 * Creates a node for the given original, sizes it and copies the labels of
	 * the original node onto it.
	 */
	public Node createTargetNode(DataMapper context, Object original) {
		Node copy = context.createNode(original);
		context.getGraph().W(copy, labelSizeFor(context, original, BusElement.KIND_LABEL));
		placeLabels(context.getNodeForDummy(original), copy, context, true);
		return copy;
	}

	/**
	 * Creates an edge between the two nodes; its direction depends on the
	 * original node.
	 */
	public Edge routeEdgeBetween(DataMapper context, Node source, Node target, Object original) {
		// Falls back to the other lookup when the first yields no node; a node with a positive
		// count gets the edge reversed, target to source.
		Node originalDummy = context.getNodeForObject(original);
		if (originalDummy == null) {
			originalDummy = context.getNodeForDummy(original);
		}
		if (originalDummy.inDegree() > 0) {
			return context.createEdge(target, source, null);
		} else {
			return context.createEdge(source, target, null);
		}
	}

	/**
	 * Creates an edge between <code>source</code> and <code>target</code>,
	 * oriented like the original edge, and links it to that edge.
	 */
	public Edge routeExistingEdge(DataMapper context, Node source, Node target, Object edge, Object originalEdge) {
		Edge orig = context.getEdgeForObject(edge);
		if (orig == null) {
			orig = context.getEdgeForDummy(edge);
		}
		Edge newOrig;
		// Keeps the original direction: if the original ended at target the new edge goes source
		// to target, otherwise it is reversed.
		if (orig.target() == target) {
			newOrig = context.createEdge(source, target, edge);
		} else {
			newOrig = context.createEdge(target, source, edge);
		}
		BusRouting.link(orig, newOrig);
		return newOrig;
	}

	/**
	 * Returns the size for a node of the given kind.
	 */
	protected L.e.Y labelSizeFor(DataMapper context, Object owner, byte kind) {
		if (kind == BusElement.KIND_BUS) {
			return busLabelSize;
		} else if (kind == BusElement.KIND_PORT) {
			return sourceLabelSize;
		} else if (kind == BusElement.KIND_LABEL) {
			return targetLabelSize;
		} else {
			// Any kind other than bus, port or label gets a fresh 30 by 30 size.
			return new L.e.Y(30d, 30d);
		}
	}

	// Copies the labels of the original node to the bus node, optionally enlarging the bus node to fit them.
	static void placeLabels(Node origNode, Node busNode, DataMapper context, boolean enlargeNode) {
		boolean noAggressiveInlining = BusRouting.flag;
		LB nodeRealizer = (LB) origNode.getGraph();
		SA[] labels = nodeRealizer.W_6(origNode);
		if (labels == null || labels.length == 0) {
			return;
		}
		if (enlargeNode) {
			double height = 0d;
			double width = 0d;
			for (int i = 0; i < labels.length; i++) {
				L.e.r bounds = labels[i].W();
				height = Math.max(height, bounds.W_4());
				width = Math.max(width, bounds.L());
				if (noAggressiveInlining) {
					break;
				}
			}
			LB busRealizer = (LB) busNode.getGraph();
			L.e.Y paddedSize = busRealizer.W_32(busNode);
			// The node only grows: each side becomes the larger of the current size and the widest
			// or tallest label plus the 5-unit insets, so a 60 wide label gives at least 70.
			busRealizer.S(busNode, Math.max(paddedSize.W, width + labelInsets.H + labelInsets.j), Math.max(paddedSize.L_3, height + labelInsets.S + labelInsets.L));
		}
		W2 busLabelPlace = ((LB) busNode.getGraph()).W_9(busNode);
		for (int i = 0; i < labels.length; i++) {
			SA busEdgeSegment = copyEdgeSegment(labels[i], busNode, context);
			L.e.J labelAnchor = labels[i].W_10();
			// Centers the label anchor in the bus node's box before asking the label's finder for
			// the closest placement.
			labelAnchor.W(busLabelPlace.L() + .5d * busLabelPlace.S(), busLabelPlace.W() + .5d * busLabelPlace.H());
			L.J.F originalFinder = labels[i].W_4();
			Object targetIndex = originalFinder.W(labelAnchor, busLabelPlace);
			L.e.J connect = originalFinder.W(labelAnchor.W_5(), busLabelPlace, targetIndex);
			busEdgeSegment.W(targetIndex);
			busEdgeSegment.W_10().W_13(connect);
			if (noAggressiveInlining) {
				break;
			}
		}
	}

	// Copies a label and binds the copy to the given node.
	static SA copyEdgeSegment(SA idElem, Node busNode, DataMapper context) {
		L.J.q newIdElem = new L.J.q();
		newIdElem.W(idElem.W_10());
		newIdElem.W(idElem.W_9());
		newIdElem.W(idElem.W_4());
		HandleSource nodeElem = context.getPortData(idElem);
		if (nodeElem != null) {
			context.putPortData(newIdElem, new NodeValue(newIdElem, nodeElem));
		}
		context.addPortToNode(newIdElem, busNode);
		return newIdElem;
	}
}
