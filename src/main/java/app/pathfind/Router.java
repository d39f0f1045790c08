package app.pathfind;

import app.layout.LayoutGraph;

/**
 * Owner of the overlap count of {@link WeightUpdater} and of its order
 * {@link DescendingWeightComparator}; the count asks the abort guard of the router's graph.
 */
class Router {
    private final LayoutGraph graph;

    Router(LayoutGraph graph) {
        // The graph is reached only through graphOf.
        this.graph = graph;
    }

    static LayoutGraph graphOf(Router router) {
        return router.graph;
    }
}
