package app.layout;

/**
 * A step around a core layouter: it does its work before and after the core lays out the graph.
 */
public abstract class LayoutStage implements LayoutConfig {
    private LayoutConfig coreLayouter;

    public void setCoreLayouter(LayoutConfig coreLayouter) {
        this.coreLayouter = coreLayouter;
    }

    public boolean canLayout(LayoutGraph graph) {
        // A stage accepts every graph; it does not ask its core.
        return true;
    }

    /**
     * Lets the core lay out the graph, if there is one.
     */
    protected void doLayoutCore(LayoutGraph graph) {
        // Without a core the stage's own work runs on the graph as it is.
        if (coreLayouter != null) {
            coreLayouter.doLayout(graph);
        }
    }
}
