/*
 * Switches an edge between two EdgeView states: undo reattaches the edge with source, and redo
 * reattaches it with target. When endChange is set, the view about to be attached first takes the
 * point of the other view.
 */
package app.graph;

import app.reflect.Edge;

class ParentChangeEdit extends BaseEdit {

    EdgeView source;
    EdgeView target;

    ParentChangeEdit(EdgeView source, EdgeView target, boolean endChange) {
        this.restorePorts = endChange;
        this.source = source;
        this.target = target;
    }


    public void undo() {
        // Undo reads the edge from target, the view that redo attaches, while redo reads it from
        // source.
        Edge edge = target.getEdge();
        Graph2D model = (Graph2D)edge.getGraph();
        if(restorePorts) {
            source.setPoint(target.getPoint());
        }
        model.reattach(edge, source);
    }

    public void redo() {
        Edge edge = source.getEdge();
        Graph2D model = (Graph2D)edge.getGraph();
        if(restorePorts) {
            target.setPoint(source.getPoint());
        }
        model.reattach(edge, target);
    }

    private boolean restorePorts;
}
