package graph.geom;

/**
 * A size under another name, used by the orthogonal cluster layout.
 */
public class Size extends geom.Size {
    public Size(double width, double height) {
        super(width, height);
    }
}
