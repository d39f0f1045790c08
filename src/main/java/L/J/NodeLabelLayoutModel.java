package L.J;

import app.geom.Dimension;
import app.geom.Placement;
import app.geom.Rect;
import app.label.BoxBounds;
import app.layout.NodeLabelModel;

/**
 * A {@link NodeLabelModel} that also places and reads the boxes of {@link NodeLabelLayout}s.
 */
public interface NodeLabelLayoutModel extends NodeLabelModel {
    /**
     * The parameter that places a label nearest to the box at the node.
     */
    default Object createNodeLabelParameter(L.e.OrientedBox box, BoxBounds node) {
        // The rotated box is reduced to its axis-parallel bounds, so its rotation is lost.
        return createNodeLabelParameter(box.getBounds(), node);
    }

    /**
     * The upright box of a label of the size where the parameter places it at the node.
     */
    default L.e.OrientedBox getNodeLabelBox(Dimension size, BoxBounds node, Object parameter) {
        Rect r = getNodeLabelBounds(size, node, parameter);
        // The Rect's lower edge becomes the anchor. For example, Rect(10, 20, 30, 5) gives the
        // anchor (10, 25) with up vector (0, -1).
        return new L.e.OrientedBox(new Placement(r.x, r.y + r.height, r.width, r.height, 0, -1));
    }
}
