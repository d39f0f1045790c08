/*
 * Orders LayoutGraph objects by the extent that BusRouting computes for each one with the owner.
 * It uses the horizontal or the vertical extent, as chosen at construction.
 */
package bus.routing;

import app.layout.LayoutGraph;
import util.SortUtil;

import java.util.Comparator;

class CoordinateComparator implements Comparator {
	private final BusRouting owner;
	/**
	 * True picks horizontalExtent and false picks verticalExtent; the choice is fixed for the
	 * comparator's life.
	 */
	private final boolean horizontalDirection;

    CoordinateComparator(BusRouting owner, boolean horizontal) {
    	this.owner = owner;
    	horizontalDirection = horizontal;
    }
    
    public int compare(Object o1, Object o2) {
    	LayoutGraph graph1 = (LayoutGraph)o1;
    	LayoutGraph graph2 = (LayoutGraph)o2;
    	// The extents go to SortUtil.compare in swapped order, graph2's before graph1's.
    	if (horizontalDirection)
    		return SortUtil.compare(BusRouting.horizontalExtent(owner, graph2), BusRouting.horizontalExtent(owner, graph1));
    	return SortUtil.compare(BusRouting.verticalExtent(owner, graph2), BusRouting.verticalExtent(owner, graph1));
    }
}
