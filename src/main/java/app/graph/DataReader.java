package app.graph;

/**
 * Where a transfer reads its data from.
 */
interface DataReader {
    /**
     * The data a transfer takes, as one object.
     */
    Object read();
}
