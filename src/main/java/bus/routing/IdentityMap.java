package bus.routing;

import L.W.k;

class IdentityMap extends k {

    private final BusRouting owner;
    
    IdentityMap(BusRouting owner) {
    	this.owner = owner;
    }
    
    /**
     * Every key maps to itself.
     */
    public Object get(Object key) {
		return key;
    }
    
}
