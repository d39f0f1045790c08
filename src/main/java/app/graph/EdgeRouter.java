package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgeRouter implements PathCalculator
{
    /**
     * The same ratio is passed to both orthogonal and smooth routing.
     */
    private static final double DEFAULT_RATIO = 0.75;
    private boolean orthogonal;

    /**
     * Orthogonal routing is the default.
     */
    public EdgeRouter()
    {
        this(true);
    }
    
    public EdgeRouter(final boolean orthogonal)
    {
        this.orthogonal = orthogonal;
    }

    public boolean isOrthogonal()
    {
        return orthogonal;
    }

    public void setOrthogonal(final boolean orthogonal)
    {
        this.orthogonal = orthogonal;
    }

    public byte calculate(
            final EdgeView edgeView,
            final BendList editor,
            final GeneralPath currentPath,
            final Point2D s,
            final Point2D t)
    {
        // An empty editor always routes directly, whatever the orthogonal setting.
        if (editor.isEmpty())
            return SegmentRouting.routeDirect(edgeView,currentPath,s,t);
        
        if (isOrthogonal())
            return SegmentRouting.routeOrthogonal(edgeView,currentPath,s,t,DEFAULT_RATIO);
        
        return SegmentRouting.routeSmooth(edgeView,currentPath,s,t,DEFAULT_RATIO);
    }

}
