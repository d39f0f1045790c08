package app.geom;

/**
 * Called for each pair of objects whose shapes intersect.
 */
public interface Relaxer {
    /**
     * Receives the two objects of one pair whose shapes intersect.
     */
    void relax(Object first, Object second);
}
