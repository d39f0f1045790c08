package app.graph;

/**
 * Hears when an animation starts and stops.
 */
interface Timeline {
    void start();

    void stop();
}
