package app.label;

import app.geom.Placement;
import app.route.Candidate;

/**
 * A {@link Candidate} under the names the label search's callbacks use.
 */
public class PlacedCandidate extends Candidate {
    protected PlacedCandidate(Placement box, Object parameter, Object owner, boolean internal) {
        super(box, parameter, owner, internal);
    }

    /**
     * Returns the inherited box field itself, not a copy.
     */
    public Placement getLocation() {
        return box;
    }

    /**
     * Whether the candidate lies on its own element, so it never conflicts with it.
     */
    public boolean isFixed() {
        return internal;
    }
}
