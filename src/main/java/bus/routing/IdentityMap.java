/*
 * Mapper whose get returns every key unchanged, so each object maps to itself.
 */
package bus.routing;

import app.util.Mapper;

class IdentityMap extends Mapper {

    private final BusRouting owner;
    
    IdentityMap(BusRouting owner) {
    	this.owner = owner;
    }
    
    public Object get(Object key) {
		return key;
    }
    
}
