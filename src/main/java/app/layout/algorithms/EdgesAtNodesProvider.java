package app.layout.algorithms;

import app.reflect.Edge;
import app.reflect.NodeMap;
import app.util.Mapper;

/**
 * Edge provider of {@link ParallelEdgesLayouter}: true for the edges at a node that the node map
 * marks true.
 */
class EdgesAtNodesProvider extends Mapper {
    private final NodeMap nodes;

    EdgesAtNodesProvider(ParallelEdgesLayouter module, NodeMap nodes) {
        this.nodes = nodes;
    }

    public Object get(Object edge) {
        Edge e = (Edge) edge;
        // An edge counts when at least one of its two ends is marked.
        return Boolean.valueOf(nodes.getBool(e.source()) || nodes.getBool(e.target()));
    }
}
