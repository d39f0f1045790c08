package app.layout.algorithms;

import app.layout.LayoutGraph;
import app.layout.MultiStageLayouter;

/**
 * The layouter of {@link ParallelEdgesLayouter}: its core leaves the graph as it is, so that only
 * its stages work.
 */
class ParallelEdgesRunner extends MultiStageLayouter {
    ParallelEdgesRunner(ParallelEdgesLayouter module) {
    }

    /**
     * Leaves nodes and edges as they are, so only the stages change the graph.
     */
    protected void doLayoutCore(LayoutGraph graph) {
    }
}
