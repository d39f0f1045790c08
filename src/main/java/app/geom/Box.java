package app.geom;

/**
 * A rectangle under another name: the bounds of a node or label candidate.
 */
public class Box extends Area {
    public Box(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
