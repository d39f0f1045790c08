package L.J;

import app.geom.Rect;

/**
 * A node label whose box, model and parameter are set one by one.
 */
public class DefaultNodeLabelLayout implements NodeLabelLayout {
    private L.e.OrientedBox box;
    private NodeLabelLayoutModel model;
    private Object parameter;

    public Rect getBounds() {
        // This is a new Rect of the box's axis-parallel bounds. It throws NullPointerException
        // until setBox is called.
        return new Rect(box.getBounds());
    }

    public L.e.OrientedBox getBox() {
        return box;
    }

    public NodeLabelLayoutModel getModel() {
        return model;
    }

    public Object getModelParameter() {
        return parameter;
    }

    public void setModelParameter(Object parameter) {
        this.parameter = parameter;
    }

    /**
     * The label gets a box of its own, placed like the given one.
     */
    public void setBox(L.e.OrientedBox box) {
        // The box is copied, so later changes to the given box do not move this label.
        this.box = new L.e.OrientedBox(box);
    }

    public void setModel(NodeLabelLayoutModel model) {
        this.model = model;
    }
}
