package app.label;

import app.geom.Placement;
import app.route.NodeCandidate;

/**
 * Another name of {@link NodeCandidate}.
 */
public class PortCandidate extends NodeCandidate {
    public PortCandidate(Placement box, Object key, PortSpec label, boolean internal) {
        super(box, key, label, internal);
    }

    public Placement getPlacement() {
        return box;
    }
}
