package geom;

import app.geom.Dimension;

/**
 * A size under another name, used by the hierarchic layout.
 */
public class Size extends Dimension {
    public Size(double width, double height) {
        super(width, height);
    }
}
