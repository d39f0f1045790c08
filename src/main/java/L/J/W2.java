package L.J;

import app.label.BoxBounds;

/**
 * A node box under the names the bus routing calls: L, W, S and H are x, y, width and height.
 */
public class W2 extends BoxBounds {
    public W2(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public double L() {
        return getX();
    }

    public double W() {
        return getY();
    }

    public double S() {
        return getWidth();
    }

    public double H() {
        return getHeight();
    }
}
