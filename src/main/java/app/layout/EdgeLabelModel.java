package app.layout;

import app.geom.Dimension;
import app.geom.Rect;
import app.reflect.NodeList;

/**
 * Places edge labels: turns label bounds into a model parameter and back, and offers candidate
 * positions.
 */
public interface EdgeLabelModel {
    /**
     * The reverse of getEdgeLabelBounds: the parameter that gives these bounds for this edge and
     * its end nodes.
     */
    Object createEdgeLabelParameter(Rect bounds, EdgeLayout edge, NodeLayout source, NodeLayout target);

    Object createDefaultParameter();

    Rect getEdgeLabelBounds(Dimension labelSize, EdgeLayout edge, NodeLayout source, NodeLayout target,
            Object parameter);

    NodeList getEdgeLabelCandidates(EdgeLabel label, EdgeLayout edge, NodeLayout source, NodeLayout target);
}
