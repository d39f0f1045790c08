package app.label;

import app.geom.Placement;
import app.reflect.NodeList;

/**
 * Node label model as the label search calls it: a key is a model parameter.
 */
public interface PortStrategy {
    /**
     * Returns a key of the kind that positionFor takes and keyFor returns.
     */
    Object defaultKey();

    /**
     * Moves the box to where the key puts it at the node, and returns it.
     */
    Placement positionFor(Placement box, Bounds node, Object key);

    /**
     * The key that best describes the box at the node.
     */
    Object keyFor(Placement box, Bounds node);

    /**
     * The candidate positions of the label at the node, as {@link app.route.NodeCandidate}s.
     */
    NodeList portsFor(PortSpec label, Bounds node);
}
