package app.graph;

import app.reflect.Graph;

class ViewListener implements ModelVisitor {
    private final GraphUndoManager undoManager;

    ViewListener(GraphUndoManager undoManager) {
        this.undoManager = undoManager;
    }

    /**
     * Every model gets the undo manager registered; a Graph2D also takes it as its backup, so the
     * cast requires a RealizerBackup then.
     */
    public void visit(Graph model) {
        model.addGraphListener(this.undoManager);
        if (model instanceof Graph2D) {
            ((Graph2D) model).setBackup((RealizerBackup) this.undoManager);
        }
    }
}
