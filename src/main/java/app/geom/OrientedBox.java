package app.geom;

/**
 * An oriented box under another name: the box of a node label.
 */
public class OrientedBox extends Placement {
    public OrientedBox(Placement box) {
        super(box);
    }
}
