/*
 * Drop handler for a GraphController: allowDrag always answers false, drags and drops are accepted
 * only when GraphController finds one of its accepted flavors in the event, and the controller
 * extracts the dropped data from the transferable.
 */
package app.graph;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropTargetHandler extends DropTransferHandler {
	private final GraphController owner;

	DropTargetHandler(GraphController owner) {
		this.owner = owner;
	}

	public boolean allowDrag(DropTargetDragEvent e) {
		return false;
	}

	public boolean acceptDrag(DropTargetDragEvent e) {
		return GraphController.isAcceptable(e, GraphController.getAcceptedFlavors());
	}

	public boolean acceptDrop(DropTargetDropEvent e) {
		return GraphController.isAcceptable(e, GraphController.getAcceptedFlavors());
	}

	protected Object transfer(Transferable t) {
		return owner.extractData(t);
	}
}
