/*
 * Chooses how the path of an edge is built: direct when it has no bends, otherwise orthogonal or
 * smooth segments depending on a flag that defaults to true. The geometry and the returned byte
 * come from SegmentRouting.
 */
package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgeRouter implements PathCalculator
{
    /**
     * Passed unchanged to both the orthogonal and the smooth routing.
     */
    private static final double DEFAULT_RATIO = 0.75;
    private boolean orthogonal;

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
            final BendList bends,
            final GeneralPath path,
            final Point2D source,
            final Point2D target)
    {
        // An edge without bends always routes directly, whatever the orthogonal setting.
        if (bends.isEmpty())
            return SegmentRouting.routeDirect(edgeView,path,source,target);
        
        if (isOrthogonal())
            return SegmentRouting.routeOrthogonal(edgeView,path,source,target,DEFAULT_RATIO);
        
        return SegmentRouting.routeSmooth(edgeView,path,source,target,DEFAULT_RATIO);
    }

}
