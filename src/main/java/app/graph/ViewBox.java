/*
 * Holds a minimum and a maximum dimension and returns them unchanged as the minimum and maximum
 * size. The no-argument constructor spans 0 by 0 up to Double.MAX_VALUE in both directions.
 */
package app.graph;

/**
 * Implementation for <code>SizeProvider</code> that uses its private fields to save the needed
 * information for the bounds.
 */
public class ViewBox implements SizeProvider {
    private app.geom.Dimension minCorner;
    private app.geom.Dimension maxCorner;

    public ViewBox() {
        this(0.0d, 0.0d, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public ViewBox(double minx, double miny, double maxx, double maxy) {
        this(new app.geom.Dimension(minx, miny), new app.geom.Dimension(maxx, maxy));
    }

    public ViewBox(app.geom.Dimension minCorner, app.geom.Dimension maxCorner) {
        // Both dimensions are stored as given. No constructor or setter checks that the minimum
        // stays below the maximum.
        this.minCorner = minCorner;
        this.maxCorner = maxCorner;
    }

    public void setMinCorner(app.geom.Dimension pMinCorner) {
        minCorner = pMinCorner;
    }

    public app.geom.Dimension getMinimumSize() {
        return minCorner;
    }

    public void setMaxCorner(app.geom.Dimension maxCorner) {
        this.maxCorner = maxCorner;
    }

    public app.geom.Dimension getMaximumSize() {
        return maxCorner;
    }
}
