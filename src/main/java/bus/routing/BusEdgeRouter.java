package bus.routing;

import L.J.NodeLabelLayout;
import app.label.BoxBounds;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Default strategy that builds bus nodes, port nodes and target nodes with fixed sizes and copies
 * node labels onto them.
 */
public class BusEdgeRouter implements BusLayoutStrategy {
	/**
	 * Bus, source and target nodes all default to 40 by 30; labelSizeFor returns these shared
	 * instances, so they must not be modified.
	 */
	private static final app.geom.Dimension busLabelSize = new app.geom.Dimension(40d, 30d);

	private static final app.geom.Dimension sourceLabelSize = new app.geom.Dimension(40d, 30d);

	private static final app.geom.Dimension targetLabelSize = new app.geom.Dimension(40d, 30d);

	private static final app.geom.Insets2D labelInsets = new app.geom.Insets2D(5d, 5d, 5d, 5d);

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
		context.getGraph().setSize(busRep, labelSizeFor(context, original, BusElement.KIND_BUS));
		placeLabels(context.getNodeForDummy(original), busRep, context, true);
		return busRep;
	}

	/**
	 * Creates a new node and gives it the size for its kind.
	 */
	public Node createSourceNode(DataMapper context, Object source) {
		Node dummy = context.createNode(null);
		context.getGraph().setSize(dummy, labelSizeFor(context, source, BusElement.KIND_PORT));
		return dummy;
	}

	/**
	 * Creates a node for the given original, sizes it and copies the labels of
	 * the original node onto it.
	 */
	public Node createTargetNode(DataMapper context, Object original) {
		Node copy = context.createNode(original);
		context.getGraph().setSize(copy, labelSizeFor(context, original, BusElement.KIND_LABEL));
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
	protected app.geom.Dimension labelSizeFor(DataMapper context, Object owner, byte kind) {
		if (kind == BusElement.KIND_BUS) {
			return busLabelSize;
		} else if (kind == BusElement.KIND_PORT) {
			return sourceLabelSize;
		} else if (kind == BusElement.KIND_LABEL) {
			return targetLabelSize;
		} else {
			// Any kind other than bus, port or label gets a fresh 30 by 30 size.
			return new app.geom.Dimension(30d, 30d);
		}
	}

	// Copies the labels of the original node to the bus node, optionally enlarging the bus node to fit them.
	static void placeLabels(Node origNode, Node busNode, DataMapper context, boolean enlargeNode) {
		boolean flag = BusRouting.flag;
		LayoutGraph origGraph = (LayoutGraph) origNode.getGraph();
		NodeLabelLayout[] labels = origGraph.getNodeLabelArray(origNode);
		if (labels == null || labels.length == 0) {
			return;
		}
		if (enlargeNode) {
			double height = 0d;
			double width = 0d;
			for (int i = 0; i < labels.length; i++) {
				app.geom.Rect bounds = labels[i].getBounds();
				height = Math.max(height, bounds.getHeight());
				width = Math.max(width, bounds.getWidth());
				if (flag) {
					break;
				}
			}
			LayoutGraph busGraph = (LayoutGraph) busNode.getGraph();
			app.geom.Dimension busSize = busGraph.getSize(busNode);
			// The node only grows: each side becomes the larger of the current size and the widest
			// or tallest label plus the 5-unit insets, so a 60 wide label gives at least 70.
			busGraph.setSize(busNode, Math.max(busSize.width, width + labelInsets.left + labelInsets.right), Math.max(busSize.height, height + labelInsets.top + labelInsets.bottom));
		}
		BoxBounds busBox = ((LayoutGraph) busNode.getGraph()).getBoxBounds(busNode);
		for (int i = 0; i < labels.length; i++) {
			NodeLabelLayout busLabel = copyLabel(labels[i], busNode, context);
			L.e.OrientedBox labelBox = labels[i].getBox();
			// Centers the label box in the bus node's box before asking the label's model for
			// the closest placement.
			labelBox.setLocation(busBox.getX() + .5d * busBox.getWidth(), busBox.getY() + .5d * busBox.getHeight());
			L.J.NodeLabelLayoutModel model = labels[i].getModel();
			Object parameter = model.createNodeLabelParameter(labelBox, busBox);
			L.e.OrientedBox placedBox = model.getNodeLabelBox(labelBox.getSize(), busBox, parameter);
			busLabel.setModelParameter(parameter);
			busLabel.getBox().setTo(placedBox);
			if (flag) {
				break;
			}
		}
	}

	// Copies a label and binds the copy to the given node.
	static NodeLabelLayout copyLabel(NodeLabelLayout label, Node busNode, DataMapper context) {
		L.J.DefaultNodeLabelLayout copy = new L.J.DefaultNodeLabelLayout();
		copy.setBox(label.getBox());
		copy.setModelParameter(label.getModelParameter());
		copy.setModel(label.getModel());
		HandleSource portData = context.getPortData(label);
		if (portData != null) {
			context.putPortData(copy, new PortValue(copy, portData));
		}
		context.addPortToNode(copy, busNode);
		return copy;
	}
}
