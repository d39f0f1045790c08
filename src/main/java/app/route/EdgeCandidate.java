package app.route;

import app.geom.Placement;
import app.label.PlacedCandidate;

/**
 * A place for an edge label; an internal one lies on the edge.
 */
public class EdgeCandidate extends PlacedCandidate {
    /**
     * The label is an app.layout.EdgeLabel; internal means the place lies on the edge.
     */
    public EdgeCandidate(Placement box, Object parameter, app.layout.EdgeLabel label, boolean internal) {
        super(box, parameter, label, internal);
    }
}
