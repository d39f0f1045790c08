/*
 * Records an edge's ends at construction; each undo swaps them with the edge's current ends, so
 * redo is the same swap.
 */
package app.graph;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;

class EdgeEndpointsEdit extends BaseEdit {

    EdgeEndpointsEdit(Graph graph, Edge edge) {
        this.graph = graph;
        this.edge = edge;
        source = edge.source();
        target = edge.target();
    }
    Edge edge;
    Node source;
    Node target;
    Graph graph;


    public void undo() {
		// The current ends are read before setEndpoints replaces them, then stored so the next
		// call puts them back.
		Node source = edge.source();
		Node target = edge.target();
		graph.setEndpoints(edge, this.source, this.target);
		this.source = source;
		this.target = target;
    }

    public void redo() {
        undo();
    }
}
