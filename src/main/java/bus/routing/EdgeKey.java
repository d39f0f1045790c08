/*
 * Wraps an edge as a hash key whose equality depends on the bit mode returned by
 * BusRouting.modeOf. Endpoints are compared in order or either way, and a cached value and the
 * edge itself can also be compared. The cached value is read once, at construction, from the
 * EDGE_CACHE_KEY provider of the edge's graph, and is null when there is none. Because the mode is
 * read on each call, it must not change while keys sit in a hashed collection.
 */
package bus.routing;

import app.reflect.Edge;
import app.reflect.Node;

class EdgeKey {
	
	private Object cachedValue;
	private Edge edge;
	private final BusRouting owner;
	
	public EdgeKey(BusRouting owner, Edge edge) {
		this.owner = owner;
		this.edge = edge;
		app.reflect.DataProvider asKey = edge.getGraph().getDataProvider(BusRouting.EDGE_CACHE_KEY);
		cachedValue = (asKey != null) ? asKey.get(edge) : null; 
	}
	
	public boolean equals(Object o) {
	    if (this == o) return true;
	    if (o == null || getClass() != o.getClass()) return false;

	    final EdgeKey edgeKey = (EdgeKey) o;

	    Node otherSource = edgeKey.edge.source();
	    Node otherTarget = edgeKey.edge.target();
	    
	    // bit 2: directed, source and target must match in order
	    if ((BusRouting.modeOf(owner) & 2) != 0) {
		    if (otherSource != edge.source()) return false;	    
		    if (otherTarget != edge.target()) return false;
	    } else {
		    if (((otherSource != edge.source()) || (otherTarget != edge.target())) &&
		    	((otherSource != edge.target()) || (otherTarget != edge.source())))
		    	return false;
	    }
	    
	    // bit 4: compare cached values, bit 1: compare the edges themselves
	    if ((BusRouting.modeOf(owner) & 4) != 0) 
	    	if (cachedValue != null ? !cachedValue.equals(edgeKey.cachedValue) : edgeKey.cachedValue != null) return false;
	    if ((BusRouting.modeOf(owner) & 1) != 0) 
	    	if (edge != null ? !edge.equals(edgeKey.edge) : edgeKey.edge != null) return false;
	
	    return true;
	}

	public int hashCode() {
	    int result;
		if ((BusRouting.modeOf(owner) & 2) != 0) {
			result = 31 * edge.source().hashCode() + edge.target().hashCode();
		} else {
	        Node source = edge.source();
	        Node target = edge.target();
	        // When undirected, the endpoints are ordered by index() first, so u-v and v-u hash alike.
	        boolean swap = (source.index() < target.index()); 
	        result = 31 * (swap ? source.hashCode() : target.hashCode())
	        		+ (swap ? target.hashCode() : source.hashCode());
		}
	    // Example: in mode 0, edges a→b and b→a hash alike and are equal; in mode 2, they differ.
	    result = 31 * result + ((cachedValue != null && (BusRouting.modeOf(owner) & 4) != 0) ? cachedValue.hashCode() : 0);
	    result = 31 * result + ((edge != null && (BusRouting.modeOf(owner) & 1) != 0) ? edge.hashCode() : 0);
	    return result;
	}
	
}
