/*
 * Listener that passes selection and graph changes to applySelection, which does nothing here.
 * Graph events of types 12 and 13 bracket batches: inside a batch, changes only set pending, and
 * closing the outermost batch applies them once.
 */
package app.graph;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

public class SelectionEventListener implements GraphObserver, GraphListener {
	/**
	 * Nesting depth of open batches; pending marks changes seen while depth was above zero.
	 */
	int depth = 0;
	boolean pending = false;

	public SelectionEventListener() {
	}

	public void onGraph2DSelectionEvent(GraphEditEvent selectionEvent) {
		pending = true;
		if (depth == 0) {
			this.applySelection(selectionEvent.getGraph());
			pending = false;
		}

	}

	public void onGraphEvent(GraphEvent graphEvent) {
		boolean b = Item.flowFlag;
		switch (graphEvent.getType()) {
			case 12:
				depth++;
				if (!b)
					return;
			case 13:
				depth--;
				if (!pending || depth != 0) {
					return;
				}
				this.applySelection((Graph2D) graphEvent.getGraph());
				pending = false;
				if (!b)
					return;
			case 0:
			case 1:
			case 3:
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
				pending = true;
				if (depth == 0) {
					this.applySelection((Graph2D) graphEvent.getGraph());
					pending = false;
				}
				break;
			default:
				break;
		}
	}

	protected void applySelection(Graph2D graph) {
	}

}
