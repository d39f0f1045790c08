/*
 * Holds a width and height that cannot change once built; the public fields and the getters give
 * the same values.
 */
package app.geom;

/**
 * Immutable width and height.
 */
public class Dimension {
    public final double width;
    public final double height;

    public Dimension(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
