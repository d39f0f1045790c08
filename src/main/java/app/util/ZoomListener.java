package app.util;

/**
 * Hears of the zoom of a view while it changes and once it has changed.
 */
public interface ZoomListener {
    /**
     * Both methods get the zoom of the moment as a double.
     */
    void zoomChanging(double zoom);

    void zoomChanged(double zoom);
}
