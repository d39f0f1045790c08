package app.geom;

/**
 * Provides the bounds of a route.
 */
public interface RouteSource {
    /**
     * The bounds as a Rect, whose x and y are its upper left corner.
     */
    Rect getRoute();
}
