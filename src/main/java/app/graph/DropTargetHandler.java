package app.graph;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropTargetHandler extends DropHandler {
	private final DropSupport owner;

	private DropTargetHandler(DropSupport owner) {
		this.owner = owner;
	}

	/**
	 * Drops are accepted, but this handler never starts a drag.
	 */
	public boolean allowDrag(DropTargetDragEvent e) {
		return false;
	}

	public boolean acceptDrag(DropTargetDragEvent e) {
		// Drags and drops are both checked against the same flavor list.
		return DropSupport.isAcceptable(e, DropSupport.getAcceptedFlavors());
	}

	public boolean acceptDrop(DropTargetDropEvent e) {
		return DropSupport.isAcceptable(e, DropSupport.getAcceptedFlavors());
	}

	protected Object createTransferData(Transferable t) {
		return owner.extractData(t);
	}
}
