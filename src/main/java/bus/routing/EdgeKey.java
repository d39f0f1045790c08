package bus.routing;

import L.j.b;
import L.j.w;

/**
 * Hash key for an edge. Equality depends on the owner's mode bits: direction, cached value and
 * edge identity.
 */
class EdgeKey {
	
	private Object cachedValue;
	private w edge;
	private final BusRouting owner;
	
	public EdgeKey(BusRouting owner, w edge) {
		this.owner = owner;
		this.edge = edge;
		app.reflect.DataProvider asKey = edge.W_4().getDataProvider(BusRouting.EDGE_CACHE_KEY);
		// The cached value is read only once, here, so later changes to the cache map are not
		// seen.
		cachedValue = (asKey != null) ? asKey.get(edge) : null; 
	}
	
	public boolean equals(Object o) {
	    if (this == o) return true;
	    if (o == null || getClass() != o.getClass()) return false;

	    final EdgeKey edgeKey = (EdgeKey) o;

	    b nSrc = edgeKey.edge.L_4();
	    b nTgt = edgeKey.edge.W_6();
	    
	    // bit 2: directed, source and target must match in order
	    if ((BusRouting.modeOf(owner) & 2) != 0) {
		    if (nSrc != edge.L_4()) return false;	    
		    if (nTgt != edge.W_6()) return false;
	    } else {
		    if (((nSrc != edge.L_4()) || (nTgt != edge.W_6())) &&
		    	((nSrc != edge.W_6()) || (nTgt != edge.L_4())))
		    	return false;
	    }
	    
	    // bit 4: compare cached values, bit 1: compare the edges themselves
	    if ((BusRouting.modeOf(owner) & 4) != 0) 
	    	if (cachedValue != null ? !cachedValue.equals(edgeKey.cachedValue) : edgeKey.cachedValue != null) return false;
	    if ((BusRouting.modeOf(owner) & 1) != 0) 
	    	if (edge != null ? !edge.equals(edgeKey.edge) : edgeKey.edge != null) return false;
	
	    return true;
	}

	/**
	 * Hashes only what equals compares under the same mode bits, so equal keys get equal hashes.
	 */
	public int hashCode() {
	    int result;
		if ((BusRouting.modeOf(owner) & 2) != 0) {
			result = 31 * edge.L_4().hashCode() + edge.W_6().hashCode();
		} else {
	        b value = edge.L_4();
	        b value2 = edge.W_6();
	        // When undirected, the endpoints are ordered by S() first, so u-v and v-u hash alike.
	        boolean swap = (value.S() < value2.S()); 
	        result = 31 * (swap ? value.hashCode() : value2.hashCode())
	        		+ (swap ? value2.hashCode() : value.hashCode());
		}
	    result = 31 * result + ((cachedValue != null && (BusRouting.modeOf(owner) & 4) != 0) ? cachedValue.hashCode() : 0);
	    result = 31 * result + ((edge != null && (BusRouting.modeOf(owner) & 1) != 0) ? edge.hashCode() : 0);
	    return result;
	}
	
}
