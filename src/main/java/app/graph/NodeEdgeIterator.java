/*
 * Search step that walks the edges of one node for a GroupTraversal, handing each non-loop edge
 * whose target is already marked visited to the traversal. Work stops whenever the traversal queue
 * is not empty, and the node itself is marked visited only once its edges are exhausted.
 */
package app.graph;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

final class NodeEdgeIterator implements SearchStep {
	private final EdgeCursor cursor;
	private final Node node;
	private final GroupTraversal owner;

	NodeEdgeIterator(GroupTraversal owner, Node node) {
		this.owner = owner;
		this.node = node;
		// Created once, so each advance call resumes at the edge where the previous one stopped.
		this.cursor = node.edges();
	}

	public boolean advance() {
		boolean b = Item.flowFlag;
		boolean more;
		while (true) {
			if (cursor.ok()) {
				more = owner.queue.isEmpty();
				if (b) {
					break;
				}
				if (more) {
					Edge p = cursor.edge();
					if (!p.isLoop()) {
						if (owner.visited.get(p.target().index())) {
							owner.addEdge(p);
						}
					}
					cursor.next();
					continue;
				}
			}
			more = cursor.ok();
			break;
		}

		if (!more) {
			owner.visited.set(node.index());
		}
		// True when no edges are left.
		return !cursor.ok();
	}
}
