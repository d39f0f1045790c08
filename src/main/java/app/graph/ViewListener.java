package app.graph;

import app.reflect.Graph;

class ViewListener implements ModelVisitor {
    private final GraphUndoManager bounds;

    ViewListener(GraphUndoManager h) {
        this.bounds = h;
    }

    /**
     * Every model gets the bounds registered; a ShapeModel also takes them as its backup, so the
     * cast requires a RealizerBackup then.
     */
    public void visit(Graph model) {
        model.addGraphListener(this.bounds);
        if (model instanceof Graph2D) {
            ((Graph2D) model).setBackup((RealizerBackup) this.bounds);
        }
    }
}
