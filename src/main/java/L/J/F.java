package L.J;

import app.geom.Placement;
import app.geom.Rect;
import app.layout.NodeLabelModel;

/**
 * A {@link NodeLabelModel} under the names the bus routing calls.
 */
public interface F extends NodeLabelModel {
    /**
     * The parameter that places a label nearest to the box at the node.
     */
    default Object W(L.e.J box, W2 node) {
        return createNodeLabelParameter(box.getBounds(), node);
    }

    /**
     * The upright box of a label of the size where the parameter places it at the node.
     */
    default L.e.J W(L.e.Y size, W2 node, Object parameter) {
        Rect r = getNodeLabelBounds(size, node, parameter);
        return new L.e.J(new Placement(r.x, r.y + r.height, r.width, r.height, 0, -1));
    }
}
