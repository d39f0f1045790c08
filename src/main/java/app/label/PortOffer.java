package app.label;

import app.geom.Placement;
import app.route.EdgeCandidate;

/**
 * Another name of {@link EdgeCandidate}.
 */
public class PortOffer extends EdgeCandidate {
    public PortOffer(Placement box, Object key, Subject label, boolean internal) {
        super(box, key, label, internal);
    }
}
