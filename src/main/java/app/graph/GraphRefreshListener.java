/*
 * Listens for graph events and, only for events of type 4, tells the Graph2D to update its view;
 * every other type is ignored.
 */
package app.graph;

import app.event.GraphEvent;
import app.event.GraphListener;

class GraphRefreshListener implements GraphListener {

	GraphRefreshListener(GraphOwner owner, Graph2D model) {
		this.owner = owner;
		this.graph = model;
	}
	public void onGraphChange(GraphEvent event) {
		final int REFRESH_GRAPH = 4;
		if(event.getType() == REFRESH_GRAPH) {
			graph.updateView();
		}
	}
	private final GraphOwner owner;
	private final Graph2D graph;
}
