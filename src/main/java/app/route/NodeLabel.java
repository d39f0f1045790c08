package app.route;

import app.geom.Placement;

/**
 * A node label as the label search reads it: its model, its model parameter and its box.
 */
public interface NodeLabel extends app.layout.NodeLabel {
    LabelModel getModel();

    /**
     * This is the parameter the label's model reads; setParameter replaces it.
     */
    Object getParameter();

    void setParameter(Object parameter);

    /**
     * The label as it lies now.
     */
    NodeLabel getGeometry();

    Placement getOrientedBox();
}
