package app.labels;

import app.geom.LineSegment;
import app.layout.LabelCandidate;
import app.reflect.Edge;

/**
 * The port candidates chosen for the ends of an edge, either of which may be null, with the first
 * and last segment of its path and whether it leaves a group node.
 */
class EdgeInfo {
    private final Edge edge;
    private final LabelCandidate source;
    private final LabelCandidate target;
    boolean leavesGroup;
    LineSegment firstSegment;
    LineSegment lastSegment;

    EdgeInfo(Edge edge, LabelCandidate source, LabelCandidate target) {
        this.edge = edge;
        this.source = source;
        this.target = target;
    }

    Edge getEdge() {
        return edge;
    }

    LabelCandidate getSourceCandidate() {
        return source;
    }

    LabelCandidate getTargetCandidate() {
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
