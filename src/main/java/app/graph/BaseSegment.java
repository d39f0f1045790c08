package app.graph;

/**
 * A snap line at a value, standing for an object.
 */
abstract class BaseSegment {
    /**
     * The coordinate of the snap line; data is the object it stands for.
     */
    final double value;
    final Object data;

    BaseSegment(double value, Object data) {
        this.value = value;
        this.data = data;
    }
}
