package app.graph;

/**
 * A segment of a path kept as a linked list.
 */
abstract class PathNode {
    /**
     * The following segment; the list links forward only.
     */
    PathNode next;

    abstract int currentSegment(float[] coords);

    abstract int currentSegment(double[] coords);
}
