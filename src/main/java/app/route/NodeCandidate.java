package app.route;

import app.geom.Placement;
import app.label.PlacedCandidate;

/**
 * A place for a node label; an internal one lies inside the node.
 */
public class NodeCandidate extends PlacedCandidate {
    public NodeCandidate(Placement box, Object parameter, app.layout.NodeLabel label, boolean internal) {
        super(box, parameter, label, internal);
    }

    /**
     * Gives the internal flag that the constructor got, meaning the place lies inside the node.
     */
    public boolean isInternal() {
        return internal;
    }
}
