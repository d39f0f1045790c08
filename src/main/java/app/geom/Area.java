package app.geom;

/**
 * A rectangle under another name: the area of an obstacle in label candidate search.
 */
public class Area extends Rect {
    public Area(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
