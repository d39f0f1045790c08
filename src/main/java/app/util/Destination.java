package app.util;

/**
 * A place to move to.
 */
public interface Destination {
    /**
     * These are the coordinates of the place, read separately by callers.
     */
    double getX();

    double getY();
}
