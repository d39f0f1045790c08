package app.layout;

import app.geom.Dimension;
import app.geom.Rect;
import app.reflect.NodeList;

/**
 * Places node labels: turns label bounds into a model parameter and back, and offers candidate
 * positions.
 */
public interface NodeLabelModel {
    /**
     * The inverse of getNodeLabelBounds: the parameter that puts a label at these bounds for this
     * node.
     */
    Object createNodeLabelParameter(Rect bounds, NodeLayout node);

    Object createDefaultParameter();

    Rect getNodeLabelBounds(Dimension labelSize, NodeLayout node, Object parameter);

    NodeList getNodeLabelCandidates(NodeLabel label, NodeLayout node);
}
