package L.e;

import app.geom.Rect;

/**
 * A rectangle under another name.
 */
public class r extends Rect {
    public r(Rect rect) {
        super(rect);
    }

    public double W_4() {
        return height;
    }

    public double L() {
        return width;
    }
}
