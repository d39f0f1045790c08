package bus.routing;

import L.J.SA;

/**
 * Holds only the handle of a port datum.
 */
class NodeValue implements HandleSource {
	
    private final SA node;
    private final Object value;
    
    NodeValue(SA node, Object value) {
    	this.node = node;
    	this.value = value;
    }
    
    /**
     * Copies the handle out of port, which must not be null.
     */
    NodeValue(SA node, HandleSource port) {
    	this(node, port.getHandle());
    }
    
	public Object getHandle() {
		return value;
	}
}
