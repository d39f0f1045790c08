package app.geom;

/**
 * A size under another name. It is the size type that layout graphs and boxes hand out, so it goes
 * wherever a size of another name is expected.
 */
public class Point2D2 extends graph.geom.Size {
    public Point2D2(double width, double height) {
        super(width, height);
    }
}
