package app.labels;

import app.geom.LineSegment;
import app.layout.EdgePortCandidate;
import app.reflect.Edge;

/**
 * The port candidates chosen for the ends of an edge, either of which may be null, with the first
 * and last segment of its path and whether it leaves a group node.
 */
class EdgeInfo {
    /**
     * The edge and both candidates are fixed at construction.
     */
    private final Edge edge;
    private final EdgePortCandidate source;
    private final EdgePortCandidate target;
    /**
     * These start as false and null, and are set after construction either directly or through the
     * setters below.
     */
    boolean leavesGroup;
    LineSegment firstSegment;
    LineSegment lastSegment;

    EdgeInfo(Edge edge, EdgePortCandidate source, EdgePortCandidate target) {
        this.edge = edge;
        this.source = source;
        this.target = target;
    }

    Edge getEdge() {
        return edge;
    }

    EdgePortCandidate getSourceCandidate() {
        return source;
    }

    EdgePortCandidate getTargetCandidate() {
        return target;
    }

    void setLeavesGroup(boolean leavesGroup) {
        this.leavesGroup = leavesGroup;
    }

    void setFirstSegment(LineSegment segment) {
        firstSegment = segment;
    }

    void setLastSegment(LineSegment segment) {
        lastSegment = segment;
    }
}
