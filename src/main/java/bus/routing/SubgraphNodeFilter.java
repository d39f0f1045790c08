/*
 * Reads true for a node exactly when it is in the given node set. Because the set is kept rather
 * than copied, later changes to it show through.
 */
package bus.routing;

import app.util.Mapper;

import java.util.HashSet;

class SubgraphNodeFilter extends Mapper {
	private final HashSet subgraphNodeSet;

	private final BusRouting engine;

	SubgraphNodeFilter(BusRouting engine, HashSet nodeSet) {
		this.engine = engine;
		subgraphNodeSet = nodeSet;
	}

	public boolean getBool(Object node) {
		return subgraphNodeSet.contains(node);
	}
}
