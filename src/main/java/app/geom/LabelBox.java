package app.geom;

/**
 * An oriented box under another name: the box of a label that is being moved.
 */
public class LabelBox extends OrientedBox {
    public LabelBox(Placement box) {
        super(box);
    }
}
