package app.pathfind;

import app.geom.OrientedBox;
import app.reflect.ItemList;
import app.reflect.Node;
import app.route.LabelModel;
import app.route.NodeCandidate;
import app.route.NodeLabel;
import app.layout.LayoutGraph;

/**
 * Step that yields placement candidates for a single node label.
 */
class NodeStep extends Step {
	NodeLabel node;

	public NodeStep(int i, NodeLabel n) {
		super(i);
		depth = 0;
		node = n;
	}

	public void expand(LayoutGraph lb) {
		LabelModel model = node.getModel();
		Object dest = node.getParameter();
		Node graphNode = lb.getNode(node);
		// A forced step yields exactly one candidate at the label's current oriented box, using
		// the model default when no parameter is set.
		if (isForced()) {
			// A forced label without a model leaves results unchanged.
			if (model == null)
				return;
			if (dest == null)
				dest = model.getDefaultParameter();
			OrientedBox box = node.getGeometry().getOrientedBox();
			results = new ItemList();
			results.add(new NodeCandidate(model.createBox(box, lb.getLayout(graphNode), dest),
					dest, node, false));
			if (!Settings.verbose)
				return;
		}
		// Unforced steps take every candidate the label model offers for the node layout.
		results = model.getCandidates(node, lb.getLayout(graphNode));
	}

	/**
	 * Resets the label to its model's default parameter.
	 */
	public void undo() {
		node.setParameter(node.getModel()
				.getDefaultParameter());
	}

	public String toString() {
		return node.toString();
	}
}
