package app.graph.layout.hierarchy.tree;

import app.layout.LayoutGraph;
import graph.layout.orthogonal.cluster.tree.ClusterTree;

/**
 * The cluster tree of a graph, read from its group and parent data, with maps that keep data for
 * its tree nodes.
 */
public class NodeHierarchy extends ClusterTree {
    public NodeHierarchy(LayoutGraph graph) {
        super(graph);
    }

    public TreeDataMap createDataMap() {
        return new TreeDataMap(this);
    }

    /**
     * Leaves no factory and no data, so any later getData on the map throws.
     */
    public void disposeDataMap(TreeDataMap map) {
        map.setFactory(null);
    }
}
