package app.graph;

import app.reflect.Graph;

/**
 * Marks where an update batch of the graph begins: redo opens the batch, undo (which runs last when
 * the edits are undone in reverse order) closes it.
 */
class ElementToggleEdit extends BaseEdit {

    ElementToggleEdit(Graph graph) {
        this.graph = graph;
    }

    public void undo() {
        graph.endUpdate();
    }

    public void redo() {
        graph.beginUpdate();
    }

    private Graph graph;

}
