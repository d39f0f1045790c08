package app.graph;

/**
 * Coordinates an animation fills, painted over the view: x, y, then two pairs.
 */
abstract class Values implements Paintable {
    /**
     * Six slots: x, y, then the two pairs.
     */
    private final double[] coords = new double[6];

    /**
     * Returns the array itself, so writes through it change this instance.
     */
    static double[] coords(Values values) {
        return values.coords;
    }
}
