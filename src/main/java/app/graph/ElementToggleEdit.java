package app.graph;

import app.reflect.Graph;

/**
 * Undo reverts the graph toggle and redo applies it again.
 */
class ElementToggleEdit extends BaseEdit {

    ElementToggleEdit(Graph graph) {
        this.graph = graph;
    }

    public void undo() {
        graph.revertToggle();
    }

    public void redo() {
        graph.toggle();
    }

    private Graph graph;

}
