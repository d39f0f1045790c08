package app.graph;

/**
 * Implementation for <code>SizeProvider</code> that uses its private fields to save the needed
 * information for the bounds.
 */
public class ViewBox implements SizeProvider {
    private app.geom.Point2D2 minCorner;
    private app.geom.Point2D2 maxCorner;

    public ViewBox() {
        // The default box runs from the origin to Double.MAX_VALUE on both axes.
        this(0.0d, 0.0d, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public ViewBox(double minx, double miny, double maxx, double maxy) {
        this(new app.geom.Point2D2(minx, miny), new app.geom.Point2D2(maxx, maxy));
    }

    /**
     * Corners are stored as given. Nothing checks that min lies below max or that the corners are
     * non-null.
     */
    public ViewBox(app.geom.Point2D2 minCorner, app.geom.Point2D2 maxCorner) {
        this.minCorner = minCorner;
        this.maxCorner = maxCorner;
    }

    public void setMinCorner(app.geom.Point2D2 pMinCorner) {
        minCorner = pMinCorner;
    }

    public app.geom.Point2D2 getMinimumSize() {
        return minCorner;
    }

    public void setMaxCorner(app.geom.Point2D2 maxCorner) {
        this.maxCorner = maxCorner;
    }

    public app.geom.Point2D2 getMaximumSize() {
        return maxCorner;
    }
}
