package app.route;

import app.geom.Placement;
import app.geom.Rect;

/**
 * A place for a label that the label search weighs: a box, the model parameter that puts the
 * label there, and the label.
 */
public class Candidate {
    /**
     * All four fields are final, so a candidate never changes after it is made.
     */
    protected final Placement box;
    protected final Object parameter;
    protected final Object owner;
    protected final boolean internal;

    /**
     * The constructor is protected, so candidates come from subclasses or from this package.
     */
    protected Candidate(Placement box, Object parameter, Object owner, boolean internal) {
        this.box = box;
        this.parameter = parameter;
        this.owner = owner;
        this.internal = internal;
    }

    public Placement getShape() {
        return box;
    }

    /**
     * The model parameter that puts the label here.
     */
    public Object getParameter() {
        return parameter;
    }

    /**
     * The label.
     */
    public Object getOwner() {
        return owner;
    }

    public Rect getBounds() {
        // The bounds are taken from the box at each call.
        return box.getBounds();
    }
}
