package app.label;

import app.geom.Placement;
import app.reflect.NodeList;

/**
 * Edge label model as the label search calls it: a key is a model parameter.
 */
public interface EdgeStrategy {
    /**
     * Returns a key of the kind that placeLabel takes.
     */
    Object defaultKey();

    /**
     * Moves the box to where the key puts it on the edge, and returns it.
     */
    Placement placeLabel(Placement box, app.layout.EdgeLayout edge, Bounds source, Bounds target, Object key);

    /**
     * The candidate positions of the label on the edge, as {@link app.route.EdgeCandidate}s.
     */
    NodeList candidatesFor(Subject label, app.layout.EdgeLayout edge, Bounds source, Bounds target);
}
