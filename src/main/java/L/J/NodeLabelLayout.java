package L.J;

import app.geom.Rect;
import app.layout.NodeLabel;

/**
 * A {@link NodeLabel} as the bus routing reads it: its bounds, its box, its model and its model
 * parameter.
 */
public interface NodeLabelLayout extends NodeLabel {
    Rect getBounds();

    L.e.OrientedBox getBox();

    NodeLabelLayoutModel getModel();

    Object getModelParameter();

    /**
     * Only the parameter can be changed through this interface; the box and model are only read.
     */
    void setModelParameter(Object parameter);
}
