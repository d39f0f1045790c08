/*
 * Search step for one node label: expand either pins a forced label to its current oriented box,
 * building one candidate from the stored parameter or the model default, or asks the label model
 * for every candidate around the node's layout. Undo writes the model default back as the label
 * parameter.
 */
package app.pathfind;

import app.geom.Placement;
import app.reflect.ItemList;
import app.reflect.Node;
import app.route.LabelModel;
import app.route.NodeCandidate;
import app.route.NodeLabel;
import app.layout.LayoutGraph;

class NodeStep extends Step {
	NodeLabel label;

	public NodeStep(int index, NodeLabel nodeLabel) {
		super(index);
		depth = 0;
		label = nodeLabel;
	}

	public void expand(LayoutGraph graph) {
		LabelModel model = label.getModel();
		Object parameter = label.getParameter();
		Node graphNode = graph.getNode(label);
		if (isForced()) {
			if (model == null)
				return;
			if (parameter == null)
				parameter = model.getDefaultParameter();
			Placement box = label.getGeometry().getOrientedBox();
			results = new ItemList();
			results.add(new NodeCandidate(model.createBox(box, graph.getLayout(graphNode), parameter),
					parameter, label, false));
			if (!Settings.verbose)
				return;
		}
		results = model.getCandidates(label, graph.getLayout(graphNode));
	}

	public void undo() {
		label.setParameter(label.getModel()
				.getDefaultParameter());
	}

	public String toString() {
		return label.toString();
	}
}
