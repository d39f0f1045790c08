/*
 * Boolean mapper that is true exactly for keys contained in the node set passed to the
 * constructor.
 */
package bus.routing;

import app.util.Mapper;

import java.util.HashSet;

class PartialNodePredicate extends Mapper {
	private final HashSet partialNodes;
	private final BusRouting owner;
	
    PartialNodePredicate(BusRouting owner, HashSet partialNodes) {
    	this.owner = owner;
        this.partialNodes = partialNodes;
	}
	
	public boolean getBool(Object key) {
		return partialNodes.contains(key);
	}
}
