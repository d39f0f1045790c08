/*
 * Search step that visits list items one at a time through the owning GroupTraversal, stopping
 * whenever the traversal queue is not empty and resuming at the saved index on the next advance
 * call.
 */
package app.graph;

import java.util.ArrayList;

import app.reflect.Node;

final class DeferredItemProcessor implements SearchStep {
	private int index;
	private final ArrayList items;
	private final GroupTraversal owner;

	DeferredItemProcessor(GroupTraversal owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	public boolean advance() {
		boolean b = Item.flowFlag;
		int size = items.size();
		while (index < size) {
			boolean idle = owner.queue.isEmpty();
			if (b) {
				return (idle ? 1 : 0) > size - 1;
			}
			if (!idle) {
				break;
			}
			Node item = (Node) items.get(index);
			owner.visit(item);
			index++;
		}
		// True once every item has been visited; an empty list gives true at once, since 0 > -1.
		return index > size - 1;
	}
}
