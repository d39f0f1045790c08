package app.labels;

import app.layout.LayoutGraph;

import java.util.ArrayList;

/**
 * What a {@link LayoutHost} lays out: the graph, the {@link EdgeInfo}s of the edges and the values
 * of the parameters. A host may turn off the helper node or the re-placing of labels when it is
 * registered.
 */
class LabelPlacementData {
    final LayoutGraph graph;
    /**
     * Unlike the final fields, these may change after construction through the setters.
     */
    byte side;
    final Object alignment;
    final double offset;
    final boolean symmetric;
    ArrayList edgeInfos;
    long flags;
    double distance;
    /**
     * Both start true; a host may turn them off when it is registered.
     */
    boolean helperNode = true;
    boolean routingLabels = true;

    LabelPlacementData(LayoutGraph graph, byte side, Object alignment, double offset, boolean symmetric) {
        this.graph = graph;
        this.side = side;
        this.alignment = alignment;
        this.offset = offset;
        this.symmetric = symmetric;
    }

    /**
     * Whether a helper node holds the box given to the placer during the layout.
     */
    boolean usesHelperNode() {
        return helperNode;
    }

    /**
     * Whether the labels of the laid out edges are placed again afterwards.
     */
    boolean isRoutingLabels() {
        return routingLabels;
    }

    void setEdgeInfos(ArrayList edgeInfos) {
        // Kept by reference, not copied: later changes to the list show here.
        this.edgeInfos = edgeInfos;
    }

    void setSide(byte side) {
        this.side = side;
    }

    void setFlags(long flags) {
        this.flags = flags;
    }

    void setDistance(double distance) {
        this.distance = distance;
    }
}
