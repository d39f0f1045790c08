package app.event;

/**
 * What sends updates: while it is active and adjusting, the view may paint quickly.
 */
public interface UpdateSource {
    boolean isActive();

    /**
     * Used together with isActive to decide whether the view may paint quickly.
     */
    boolean isAdjusting();
}
