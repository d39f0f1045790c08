package layout.hierarchic;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Layer;
import app.reflect.ListCell;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.layout.LayoutGraph;
import util.NodePair;
import util.SortUtil;

/**
 * Decorator that inserts junction (dummy) nodes for nodes with an even number
 * of in or out edges, runs the delegate layouter and afterwards processes the
 * inserted junction nodes again.
 */
public class MinimumDistanceDecorator implements Layouter {
    protected Layouter delegate;
    protected NodeMap nodeMap;

    private Layer junctions;
    private NodeMap cellMap;
    private NodeMap layerMap;

    public MinimumDistanceDecorator(final Layouter delegate) {
        this.delegate = delegate;
    }

    /**
     * Runs the delegate layouter with additional (dummy) nodes.
     */
    public void layout(final LayoutGraph graph, final Layer[] layers, final DataProvider layerID) {
        // test for validity
        if (layerID instanceof NodeMap) {
            // layerID has to be a NodeMap because placeDummyNodes writes the layer index of
            // every new junction node into it.
            layerMap = (NodeMap) layerID;
        } else {
            throw new IllegalStateException("Expected NodeMap layerID!");
        }

        // maps each node to its list cell
        cellMap = graph.createNodeMap();
        // Records each inserted junction node with its layer so that restoreLayers can visit them
        // again after the delegate has run.
        junctions = new Layer();

        // add junction nodes (dummies)
        placeDummyNodes(graph, layers, layerMap);

        // delegate call
        delegate.layout(graph, layers, layerMap);
        // Must run before cellMap is removed below, since restoreLayers looks up the junction
        // nodes' cells in it.
        this.restoreLayers(graph, layers, layerMap);
        if (layerMap != layerID) {
            throw new IllegalStateException("Expected NodeMap layerID!");
        }

        // remove the temporary node map
        graph.disposeNodeMap(cellMap);
        // Per-call state is dropped here. The nodeMap cached by setNodeMap is cleared as well, so
        // it lasts for one layout call only.
        cellMap = null;
        junctions = null;
        nodeMap = null;
    }

    /**
     * Caches and forwards the given node map.
     */
    public void setNodeMap(final NodeMap map) {
        // The map is kept here and also passed on, so both levels use the same map.
        this.nodeMap = map;
        delegate.setNodeMap(map);
    }

    /**
     * Forwards the given arguments to the delegate layouter.
     */
    public void setMinimumLayerDistance(final double d) {
        // Negative values are rejected before they reach the delegate; zero is accepted. The three
        // setters below follow the same rule.
        if (d < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "
                    + d);
        }
        delegate.setMinimumLayerDistance(d);
    }

    /**
     * Forwards the given arguments to the delegate layouter.
     */
    public void setMinimumNodeDistance(final double d) {
        if (d < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "
                    + d);
        }
        delegate.setMinimumNodeDistance(d);
    }

    /**
     * Forwards the given arguments to the delegate layouter.
     */
    public void setMinimumEdgeDistance(final double d) {
        if (d < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "
                    + d);
        }
        delegate.setMinimumEdgeDistance(d);
    }

    /**
     * Forwards the given arguments to the delegate layouter.
     */
    public void setMinimumLabelDistance(final double d) {
        if (d < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "
                    + d);
        }
        delegate.setMinimumLabelDistance(d);
    }

    /**
     * Adds junction nodes (dummies) to all necessary edges.
     * 
     * @param graph
     *            the graph
     * @param layers
     *            the layers as linked lists
     * @param nodeIndex
     *            a map that must be filled with node layer information
     */
    protected void placeDummyNodes(final LayoutGraph graph, final Layer[] layers,
            final NodeMap nodeIndex) {
        Node sourceNode;
        Edge middleEdge;
        Edge outEdge;
        Node dummy;

        // Sized to the total edge count so it can hold the in or out edges of any node. It is
        // reused for every node, and only the first edgeCount entries are valid.
        final Edge[] adjacentEdges = new Edge[graph.edgeCount()];
        // Fill node position map
        final int[] nodePos = new int[graph.nodeCount()];
        for (int i = 0; i < layers.length; ++i) {
            int pos = 0;
            for (ListCell l = layers[i].firstCell(); l != null; l = l.next(), ++pos) {
                cellMap.set(l.getInfo(), l);
                nodePos[((Node) l.getInfo()).index()] = pos;
            }
        }
        // Initialize comparator for out edges
        final TargetPosComparator targetPosCmp = new TargetPosComparator(this, nodePos);

        // Initialize comparator for in edges (by source position)
        final SourcePosComparator sourcePosCmp = new SourcePosComparator(this, nodePos);

        Layer succLayer; // the layer that receives the junction nodes
        ListCell firstNode; // the first node of the current layer

        // in edges: junction nodes go to the following layer
        for (int current = 0; current < layers.length - 1; ++current) {
            succLayer = layers[current + 1]; // successor layer
            firstNode = layers[current].firstCell(); // first node of this
                                                 // layer
            for (ListCell l = firstNode; l != null; l = l.next()) {
                final Node node = (Node) l.getInfo();
                // Only even in-degrees of at least 2 qualify. An even count has no single middle
                // edge, so the junction node goes between the two middle ones. For example,
                // in-degree 4 gives index 1, so sorted edges 1 and 2 form the pair.
                if (node.inDegree() > 1 && node.inDegree() % 2 == 0) {
                    // Collect in edges
                    int edgeCount = 0;
                    for (Edge e = node.firstInEdge(); e != null; e = e.nextInEdge()) {
                        adjacentEdges[edgeCount++] = e;
                    }
                    // Sort adjacent edges by their source position
                    SortUtil.sort(adjacentEdges, 0, edgeCount, sourcePosCmp);

                    // the middle edge
                    int index = node.inDegree() / 2 - 1;
                    middleEdge = adjacentEdges[index];

                    // Find first edge's source
                    final Edge firstEdge = adjacentEdges[index];
                    ListCell firstCell = (ListCell) cellMap.get(firstEdge.source());

                    // Find second edge's source
                    final Edge secondEdge = adjacentEdges[index + 1];
                    ListCell secondCell = (ListCell) cellMap.get(secondEdge.source());
                    // If both middle edges come from the same cell, nothing is inserted.
                    if (firstCell != secondCell) { // do we have to add a junction node?
                        // move both cells towards each other alternately
                        boolean backward = true;
                        // The walk alternates, first forward and then backward, so the two cells
                        // meet about halfway. Cells at positions 2 and 5 meet at 4. It stops only
                        // when they meet, so firstCell must lie before secondCell in the same
                        // list, which is the order the sort by position gives.
                        while (firstCell != secondCell) {
                            if (backward) {
                                firstCell = firstCell.next();
                            } else {
                                secondCell = secondCell.previous();
                            }
                            backward = !backward;
                        }

                        // insert junction node
                        dummy = graph.createNode();
                        // The pair is what restoreLayers later uses to find the node and its layer.
                        junctions.add(NodePair.of(dummy, succLayer));
                        // cellMap and nodeIndex are updated at once so that the delegate sees the
                        // junction node in layer current + 1.
                        final ListCell newcomer = succLayer.insertBefore(dummy, firstCell);
                        cellMap.set(dummy, newcomer);
                        nodeIndex.setInt(dummy, current + 1);
                        // The junction edge runs like the in-edges it stands for, so the node's
                        // out-degree, which the loop below reads, stays as it was.
                        graph.createEdge(dummy, node);
                        graph.setLocation(dummy, 0, 0);
                    }
                }
            }
        }

        // out edges: junction nodes go to the preceding layer
        for (int current = layers.length - 1; current >= 1; --current) {
            succLayer = layers[current - 1];
            firstNode = layers[current].firstCell(); // first node of this
                                                 // layer

            for (ListCell l = firstNode; l != null; l = l.next()) {
                sourceNode = (Node) l.getInfo();
                if (sourceNode.outDegree() > 1
                        && sourceNode.outDegree() % 2 == 0) {

                    // Collect out edges
                    int edgeCount = 0;
                    outEdge = sourceNode.firstOutEdge();
                    while (outEdge != null) {
                        adjacentEdges[edgeCount++] = outEdge;
                        outEdge = outEdge.nextOutEdge();
                    }

                    // Sort adjacent edges
                    SortUtil.sort(adjacentEdges, 0, edgeCount, targetPosCmp);

                    // the middle edge
                    int index = sourceNode.outDegree() / 2 - 1;
                    outEdge = adjacentEdges[index];

                    // Find first edge's target
                    final Edge firstEdge = adjacentEdges[index];
                    ListCell firstCell = (ListCell) cellMap.get(firstEdge.target());

                    // Find second edge's target
                    final Edge secondEdge = adjacentEdges[index + 1];
                    ListCell secondCell = (ListCell) cellMap.get(secondEdge.target());
                    if (firstCell != secondCell) {
                        // Add a junction node
                        boolean backward = true;
                        while (firstCell != secondCell) {
                            if (backward) {
                                firstCell = firstCell.next();
                            } else {
                                secondCell = secondCell.previous();
                            }
                            backward = !backward;
                        }
                        junctions.add(NodePair.of(dummy = graph.createNode(), succLayer));
                        final ListCell newcomer = succLayer.insertBefore(dummy, firstCell);
                        cellMap.set(dummy, newcomer);

                        // Out-edge junction nodes belong to the preceding layer.
                        nodeIndex.setInt(dummy, current - 1);
                        graph.createEdge(sourceNode, dummy);
                        graph.setLocation(dummy, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Post-processes the junction nodes inserted by placeDummyNodes.
     */
    protected void restoreLayers(final LayoutGraph graph, final Layer[] layers, final NodeMap nodeIndex) {
        // bring the list always to the original state:
        for (ListCell l = junctions.firstCell(); l != null; l = l.next()) {
            final NodePair pair = (NodePair) l.getInfo();
            final Node node = (Node) pair.node;
            ((Layer) pair.layer).removeCell((ListCell) cellMap.get(node));
            graph.clearBends(node);
        }
    }

    /**
     * Returns the delegate layouter.
     */
    public Layouter getDelegate() {
        return delegate;
    }

    /**
     * Sets the delegate layouter.
     */
    public void setDelegate(final Layouter delegate) {
        this.delegate = delegate;
    }
}
