package community;

import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.IndexMaps;
import java.util.Arrays;

/**
 * Modularity clustering (Louvain) of a graph whose edges are taken as undirected.
 */
public class Louvain extends OptimizationContext {
    /**
     * The optimization stops once more than timeLimit milliseconds have passed, or when the
     * running thread is interrupted.
     */
    public Louvain(long timeLimit) {
        super(timeLimit);
    }

    /**
     * Each node gets the index of its community in communityIds, from 0 on, and, unless sets is
     * null, a NodeSet whose find() chain climbs the levels its community was merged on. The nodes
     * are moved in ascending degree. Returns the modularity.
     */
    public double cluster(Graph graph, DataProvider edgeWeights, DataAcceptor communityIds, DataAcceptor sets) {
        // Indexed by node index, so every node has its slot before sorting.
        Node[] nodes = new Node[graph.nodeCount()];
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            nodes[c.node().index()] = c.node();
        }
        // Arrays.sort on objects is stable, so nodes of equal degree keep their index order.
        Arrays.sort(nodes, new NodeDegreeComparator(this));
        // the optimizer works on a copy whose nodes come in that order
        Graph copy = new Graph();
        Node[] copies = new Node[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // Copies are created in sorted order; copies is still indexed by the original node
            // index for the edge loop.
            copies[nodes[i].index()] = copy.createNode();
        }
        EdgeMap weights = copy.createEdgeMap();
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge edge = c.edge();
            // Direction is kept as given, though the clustering treats edges as undirected.
            Edge copied = copy.createEdge(copies[edge.source().index()], copies[edge.target().index()]);
            // edgeWeights must give a double for every edge of graph.
            weights.setDouble(copied, edgeWeights.getDouble(edge));
        }
        LouvainOptimizer optimizer = new LouvainOptimizer(this, copy, weights, null);
        LouvainOptimizer.runOptimize(optimizer);
        // Indexed by copy index, which is the place in nodes.
        Object[] ids = new Object[nodes.length];
        Object[] nodeSets = new Object[nodes.length];
        LouvainOptimizer.runCollectCommunities(optimizer, IndexMaps.createNodeMap(ids));
        if (sets != null) {
            LouvainOptimizer.runBuildNodeSets(optimizer, copy, IndexMaps.createNodeMap(nodeSets));
        }
        // the copy of nodes[i] has index i
        for (int i = 0; i < nodes.length; i++) {
            communityIds.set(nodes[i], ids[i]);
            if (sets != null) {
                sets.set(nodes[i], nodeSets[i]);
            }
        }
        return LouvainOptimizer.getModularity(optimizer);
    }
}
