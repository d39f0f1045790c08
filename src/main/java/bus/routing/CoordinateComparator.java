package bus.routing;

import app.layout.LayoutGraph;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders graphs by horizontal or vertical extent, as chosen at construction.
 */
class CoordinateComparator implements Comparator {
	private final BusRouting owner;
	private final boolean horizontalDirection;

    CoordinateComparator(BusRouting owner, boolean direction) {
    	this.owner = owner;
    	horizontalDirection = direction;
    }
    
    public int compare(Object o, Object o1) {
    	LayoutGraph graph = (LayoutGraph)o;
    	LayoutGraph graph1 = (LayoutGraph)o1;
    	// The extents go to SortUtil.compare in swapped order, graph1's before graph's.
    	if (horizontalDirection)
    		return SortUtil.compare(BusRouting.horizontalExtent(owner, graph1), BusRouting.horizontalExtent(owner, graph));
    	return SortUtil.compare(BusRouting.verticalExtent(owner, graph1), BusRouting.verticalExtent(owner, graph));
    }
}
