package layout.hierarchic;

import community.AssignmentListenerBase;
import app.reflect.Node;

/**
 * Adds each assigned node to the node list of its layer.
 */
class AssignmentListener extends AssignmentListenerBase {
	private final CrossingContext context;

	AssignmentListener(CrossingContext context) {
		this.context = context;
	}

	// looks up the layer index of the node and adds the node to that layer's list
	protected void assign(Node node, int rank) {
		// rank is not used. The layer comes from the context's layer index, and its value must be
		// a valid index into layerLists.
		int index = CrossingContext.layerIndexOf(context).getInt(node);
		context.layerLists[index].add(node);
	}

}
