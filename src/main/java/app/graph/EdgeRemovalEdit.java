/*
 * Undo removes the stored edge from its graph and redo reinserts the same edge object.
 */
package app.graph;

import app.reflect.Edge;
import app.reflect.Graph;

class EdgeRemovalEdit extends BaseEdit {
    Edge edge;
    Graph graph;

    EdgeRemovalEdit(Graph graph, Edge edge) {
        this.edge = edge;
        this.graph = graph;
    }
    public void undo() {
        graph.removeEdge(edge);
    }
    public void redo() {
        graph.reInsertEdge(edge);
    }
}
