package community;

import app.reflect.DataAcceptor;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

/**
 * Edge-betweenness clustering (Girvan and Newman) of a graph whose edges are taken as undirected.
 */
public class SearchContext {
    private final int batchFactor;
    private final int minLayerSize;

    /**
     * Parts of more than minLayerSize nodes get their betweenness recomputed in batches, after
     * about the square root of batchFactor times the edge count removals (at most a fifteenth of
     * the edges); smaller parts after each removal that touches them.
     */
    public SearchContext(int batchFactor, int minLayerSize) {
        this.batchFactor = batchFactor;
        this.minLayerSize = minLayerSize;
    }

    /**
     * Takes out the edge of highest betweenness until the graph has clusterCount connected parts
     * or no edge. Each node gets the index of its part in clusterIds; the edges taken out are put
     * back, at the end of the edge order. Returns the number of parts.
     */
    public int cluster(Graph graph, DataAcceptor clusterIds, int clusterCount) {
        BatchedIndex index = new BatchedIndex(this, graph);
        NodeMap marks = graph.createNodeMap();
        EdgeList taken = new EdgeList();
        // Every part gets its betweenness built once before any edge is taken out.
        Layer[] parts = index.split((Layer) index.layers.get(0), marks);
        for (int i = 0; i < parts.length; i++) {
            index.add(parts[i]);
            index.rebuild(parts[i]);
        }
        Edge edge;
        // If the graph already has clusterCount parts or more, no edge is taken out.
        while (index.layers.size() < clusterCount && (edge = index.takeNext()) != null) {
            taken.add(edge);
            // Only the part that holds the taken edge's source is split again.
            parts = index.split((Layer) index.layers.get(index.layerIndex.getInt(edge.source())), marks);
            for (int i = 0; i < parts.length; i++) {
                index.add(parts[i]);
            }
        }
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            clusterIds.setInt(c.node(), index.layerIndex.getInt(c.node()));
        }
        // Taken edges come back only after the ids are read, so the ids describe the graph without
        // them.
        for (EdgeCursor c = taken.edges(); c.ok(); c.next()) {
            graph.unhideEdge(c.edge());
        }
        // The index's maps are disposed, so the index can't be used after this.
        graph.disposeNodeMap(marks);
        graph.disposeNodeMap(index.layerIndex);
        graph.disposeEdgeMap(index.betweenness);
        return index.layers.size();
    }

    static int getBatchFactor(SearchContext searchContext) {
        return searchContext.batchFactor;
    }

    static int getMinLayerSize(SearchContext searchContext) {
        return searchContext.minLayerSize;
    }
}
