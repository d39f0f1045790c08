package app.geom;

/**
 * Called for each pair of objects whose shapes intersect.
 */
public interface IntersectionHandler {
    /**
     * Receives the two objects whose shapes intersect.
     */
    void onIntersection(Object first, Object second);
}
