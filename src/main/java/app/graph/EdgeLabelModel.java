package app.graph;

import app.geom.Dimension;
import app.geom.Placement;
import app.reflect.NodeList;

/**
 * Where the label of an edge may lie: the model turns a label box into a parameter (a
 * {@link PortLocation}) and back, and offers the candidates a moved label snaps to.
 */
public interface EdgeLabelModel {
    /**
     * The parameter of a label that has none.
     */
    Object getDefaultPort();

    /**
     * The parameter that places a label nearest to the box; the hint is the label's current one.
     */
    PortLocation findPort(Placement box, EdgeView edge, PortLocation hint, byte mode);

    /**
     * The box of a label of the size placed by the parameter.
     */
    L.geom.Anchor locate(Dimension size, EdgeView edge, Item source, Item target, PortLocation port);

    /**
     * The parameter for a label at the box.
     */
    Object createPort(Placement box, EdgeView edge, Item source, Item target);

    /**
     * The candidates (L.snap.SnapCandidate) for a label of the context's box.
     */
    NodeList collectCandidates(L.snap.SnapContext context, EdgeView edge, Item source, Item target);

    /**
     * Whether labels are turned the other way round.
     */
    boolean isMirrored();
}
