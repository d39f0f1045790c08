package app.graph;

/**
 * What a {@link NavigationController} moves.
 */
interface NavigationTarget {
    void moveTo(double x, double y);
}
