/*
 * Undo removes the stored node from its graph, and redo reinserts the same node object.
 */
package app.graph;

import app.reflect.Graph;
import app.reflect.Node;

class NodeRemovalEdit extends BaseEdit {
    Node node;
    Graph graph;

	NodeRemovalEdit(Graph graph, Node node) {
		this.node = node;
		this.graph = graph;
	}
	public void undo() {
		graph.removeNode(node);
	}

	public void redo() {
		graph.reInsertNode(node);
	}

}
