/*
 * Boolean mapper that is true exactly for keys in the edge set given at construction; the set is
 * held, not copied.
 */
package bus.routing;

import app.util.Mapper;

import java.util.HashSet;

class EdgesToRoutePredicate extends Mapper {
	private final HashSet edgesToRoute;
	private final BusRouting owner;
	
    EdgesToRoutePredicate(BusRouting owner, HashSet edgesToRoute) {
        this.owner = owner;
        this.edgesToRoute = edgesToRoute;
	}
	
	public boolean getBool(Object key) {
		return edgesToRoute.contains(key);
	}
}
