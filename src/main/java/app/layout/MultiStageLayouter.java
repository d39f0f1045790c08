/*
 * Runs the subclass's core layout wrapped in up to two stages. The core is adapted into a
 * LayoutConfig, the parallel-edge stage wraps it when enabled, and the component stage then wraps
 * the result when enabled. The enabled flags are read at each doLayout call, so changes take
 * effect on the next run.
 */
package app.layout;

/**
 * A layouter whose core runs inside stages: the parallel-edge stage (inner) and the component
 * stage (outer). Both are enabled at first.
 */
public abstract class MultiStageLayouter implements LayoutConfig {
    private final ParallelEdgeStage parallelEdgeStage = new ParallelEdgeStage();
    private final ComponentStage componentStage = new ComponentStage();
    private boolean parallelEdgeStageEnabled = true;
    private boolean componentStageEnabled = true;

    /**
     * Lays out the graph; the enabled stages do the rest.
     */
    protected abstract void doLayoutCore(LayoutGraph graph);

    public boolean canLayout(LayoutGraph graph) {
        return true;
    }

    public void doLayout(LayoutGraph graph) {
        // Adapts doLayoutCore to a LayoutConfig, so that a stage can call it as its core layouter.
        LayoutConfig layouter = new LayoutConfig() {
            public boolean canLayout(LayoutGraph graph) {
                return true;
            }

            public void doLayout(LayoutGraph graph) {
                doLayoutCore(graph);
            }
        };
        // Wrapping the parallel-edge stage first makes it the inner stage, and the component stage
        // the outer one.
        if (parallelEdgeStageEnabled) {
            parallelEdgeStage.setCoreLayouter(layouter);
            layouter = parallelEdgeStage;
        }
        if (componentStageEnabled) {
            componentStage.setCoreLayouter(layouter);
            layouter = componentStage;
        }
        // With both stages disabled, this is the adapter alone, so the core runs on the graph
        // directly.
        layouter.doLayout(graph);
    }

    public void disableAllStages() {
        parallelEdgeStageEnabled = false;
        componentStageEnabled = false;
    }

    public void setParallelEdgeStageEnabled(boolean enabled) {
        parallelEdgeStageEnabled = enabled;
    }

    public LayoutStage getParallelEdgeStage() {
        return parallelEdgeStage;
    }

    public LayoutStage getComponentStage() {
        return componentStage;
    }
}
